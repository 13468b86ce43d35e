/*
 * Shows the user results for the keyword. UserSearchPresenter loads the data, calls back here to
 * toggle the loading, error and empty views and to set the count, and binds each row through
 * bindItem. Rows carry per-row listeners that return to onItemViewClick or onItemPositionClick,
 * with the entity and the position captured when the row was bound. Retry and download clicks come
 * back through small forwarding listeners. Following goes through the injected AccountManager, and
 * unfollowing first passes through a confirmation dialog.
 */
package com.privetix.xifenapp.show.fragment.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.video.util.ImageOptions;
import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.ui.list.adapter.holder.ItemViewHolder;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.fragment.helper.SearchItemHelper;
import com.privetix.xifenapp.show.search.UserSearchPresenter;
import com.privetix.xifenapp.show.view.search.UserSearchView;

import javax.inject.Inject;

/**
 * User tab of the search results: rows open the user's zone, their button follows or (after a
 * confirmation) unfollows the user.
 */
public class UserSearchResultFragment extends SubSearchResultFragment<UserSearchView, Object> implements UserSearchView {
    /**
     * Both fields are injected in onCreate and stay null until then.
     */
    @Inject
    UserSearchPresenter presenter;
    @Inject
    AccountManager accountManager;
    RecyclerView recyclerView;
    private TextView countText;
    private View emptyView;
    private View loadingView;
    private View failureView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_search_result;
    }

    @Override
    public Presenter<UserSearchView, Object> getPresenter() {
        return presenter;
    }

    @Override
    protected void initView() {
        countText = (TextView) getView().findViewById(R.id.tv_result_user_count);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerview);
        emptyView = getView().findViewById(R.id.rl_search_empty);
        loadingView = getView().findViewById(R.id.ll_loading);
        failureView = getView().findViewById(R.id.ll_failure);
        // The retry button is looked up from the whole view, but the download button is looked up
        // inside emptyView.
        getView().findViewById(R.id.tv_retry).setOnClickListener(UserRetryClickListener.create(this));
        emptyView.findViewById(R.id.tv_download_privetix).setOnClickListener(UserDownloadClickListener.create(this));
        presenter.setView(this);
    }

    @Override
    protected void present() {
        // The keyword must reach the presenter before present(), because it was only stored when
        // setKeyword ran.
        presenter.setKeyword(keyword);
        presenter.present();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    void onRetryClick(View view) {
        // The clicked view is ignored; every retry asks the presenter to refresh its empty state.
        presenter.refreshEmptyState();
    }

    void onDownloadClick(View view) {
        // Passes a fixed message code to the presenter; the clicked view is not used.
        presenter.showMessage(context, "10020000027");
    }

    /** Opens the user's zone. */
    void onItemViewClick(SearchResultUserEntity entity, View view) {
        // Concatenating with an empty string turns the bid into its decimal string form.
        AppComponentManager.getComponent().getNavigator().openUserSpace(context, entity.getBid() + "");
    }

    /** Follows the user, or asks before unfollowing a followed one. */
    void onItemPositionClick(SearchResultUserEntity entity, int position, View view) {
        // A user already followed gets the confirmation dialog, and the listener keeps the entity
        // and row position. Any other user is followed at once, and the callback keeps the same
        // pair.
        if (entity.isFans()) {
            AppComponentManager.getComponent().getDialogManager().showConfirmDialog(context,
                    String.format("你已经是%s的粉丝了", entity.getNickname()), "取消关注", "我知道了",
                    new UnfollowDialogListener(this, entity, position));
        } else {
            accountManager.getRelationManager().follow(context, entity.getBid() + "",
                    new FollowCallback(this, entity, position));
        }
    }

    @Override
    public void showLoading(boolean visible) {
        loadingView.setVisibility(toVisibility(visible));
    }

    @Override
    public void showError(boolean visible) {
        failureView.setVisibility(toVisibility(visible));
    }

    @Override
    public void showEmpty(boolean visible) {
        emptyView.setVisibility(toVisibility(visible));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_result_user;
    }

    @Override
    public RecyclerView getListView() {
        return recyclerView;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager,
            RecyclerView.OnScrollListener scrollListener) {
        // The layout manager is set before the adapter. The scroll listener is added rather than
        // set, so each call adds one more listener.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void setResultCount(int count) {
        // Produces the number followed by the suffix, so a count of 12 shows as 12 and then the
        // suffix.
        countText.setText(count + "个结果");
    }

    @Override
    public void bindItem(ItemViewHolder holder, SearchResultUserEntity entity, int position) {
        TextView nameView = (TextView) holder.findViewById(R.id.tv_user_name);
        TextView followView = (TextView) holder.findViewById(R.id.tv_user_follow);
        int userType = entity.getUserType();
        // Avatar options apply only when a picture URL is present; a null or empty URL is passed
        // to the loader as null, without options.
        if (!TextUtils.isEmpty(entity.getUserPic())) {
            AppComponentManager.getComponent().getImageLoader().display(entity.getUserPic(),
                    (ImageView) holder.findViewById(R.id.civ_user_portrait), ImageOptions.avatarOptions());
        } else {
            AppComponentManager.getComponent().getImageLoader().display(null, (ImageView) holder.findViewById(R.id.civ_user_portrait));
        }
        nameView.setText(entity.getNickname());
        // Color.parseColor throws IllegalArgumentException if the helper returns a string it
        // cannot parse.
        nameView.setTextColor(Color.parseColor(SearchItemHelper.getUserColor(userType)));
        ((ImageView) holder.findViewById(R.id.ibtn_flag_user)).setImageResource(SearchItemHelper.getUserIconRes(userType));
        ((TextView) holder.findViewById(R.id.tv_result_fans_count)).setText("粉丝:" + entity.getFansCount());
        // The label follows isFans, the same flag that onItemPositionClick checks when choosing
        // between follow and unfollow.
        followView.setText(entity.isFans() ? "已粉" : "粉Ta");
        // Listeners are rebound on every bind because holders are recycled. Each click therefore
        // carries this bind's entity and position, not those of an earlier row.
        followView.setOnClickListener(UserItemPositionClickListener.create(this, entity, position));
        holder.itemView.setOnClickListener(UserItemViewClickListener.create(this, entity));
    }
}
