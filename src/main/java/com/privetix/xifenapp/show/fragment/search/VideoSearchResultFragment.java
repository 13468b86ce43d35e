/*
 * Shows the video tab of search results: the fragment supplies views and row binding while
 * VideoSearchPresenter drives the data. onCreate injects the presenter. initView finds the count,
 * list, empty, loading and failure views and hands the fragment to the presenter, and present
 * passes the current keyword before starting it. The presenter then calls back through the
 * VideoSearchView methods to set up the list, show the count and toggle states, and bindItemView
 * fills each row and routes its clicks to user space, a game web page or the video player.
 */
package com.privetix.xifenapp.show.fragment.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.aipaibase.video.util.ImageOptions;
import com.privetix.aipaibase.webViewModule.ui.router.WebViewRouter;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.base.util.LogUtil;
import com.privetix.ui.list.adapter.holder.ItemViewHolder;
import com.privetix.ui.widget.CircleImageView;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.data.search.entity.SearchResultVideoEntity;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.fragment.helper.SearchItemHelper;
import com.privetix.xifenapp.show.search.VideoSearchPresenter;
import com.privetix.xifenapp.show.view.search.VideoSearchView;

import javax.inject.Inject;

/**
 * keyword is an inherited field, written by setKeyword and read by present.
 */
public class VideoSearchResultFragment extends SubSearchResultFragment<VideoSearchView, Object> implements VideoSearchView {

    private TextView countText;
    /**
     * Package-visible so the members injector can assign it; it stays null until onCreate injects,
     * and every method that uses it depends on that.
     */
    @Inject
    VideoSearchPresenter presenter;
    private View emptyView;
    private RecyclerView recyclerView;
    private LinearLayout loadingView;
    private LinearLayout failureView;

    private TextView retryButton;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override protected boolean isSubFragment() {
        return true;
    }

    @Inject public VideoSearchResultFragment() { }


    @Override protected int getLayoutRes() {
        return R.layout.fragment_video_search_result;
    }

    @Override public BasePresenter<VideoSearchView, Object> getPresenter() {
        return presenter;
    }

    /**
     * No data is prepared here; all loading is left to the presenter.
     */
    @Override protected void initData() {

    }

    @Override protected void initView() {
        // getView() must be non-null, so this runs only after the layout is inflated; the views
        // are found before bindClickListeners, which attaches to retryButton and emptyView.
        countText = (TextView) getView().findViewById(R.id.tv_result_video_count);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerview);
        emptyView = getView().findViewById(R.id.rl_search_empty);
        loadingView = (LinearLayout) getView().findViewById(R.id.ll_loading);
        failureView = (LinearLayout) getView().findViewById(R.id.ll_failure);
        retryButton = (TextView) getView().findViewById(R.id.tv_retry);
        presenter.setView(this);
        bindClickListeners();
    }

    @Override public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class's own onDestroy work.
        presenter.destroy();
    }

    private void onRetryClick(View view) {
        // Retry on the failure view asks the presenter to refresh its empty state.
        presenter.refreshEmptyState();
    }

    private void bindClickListeners() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onRetryClick(view);
            }
        });
        // The download button is looked up inside emptyView, so it can be clicked only while the
        // empty layout is visible.
        emptyView.findViewById(R.id.tv_download_privetix).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onDownloadClick(view);
            }
        });
    }

    private void onDownloadClick(View view) {
        // The fixed code string is passed unchanged to the presenter along with the fragment's
        // context.
        presenter.showMessage(context, "10020000027");
    }

    @Override protected void present() {
        // The keyword must be set first so that present() works with the current search term.
        presenter.setKeyword(keyword);
        presenter.present();
    }

    @Override public void setEmptyVisible(boolean visible) {
        // Like the loading and failure setters, it converts the boolean with the inherited
        // toVisibility before calling setVisibility.
        emptyView.setVisibility(toVisibility(visible));
    }

    @Override public void setResultCount(int count) {
        // A fixed suffix is appended, e.g. count 12 gives the text 12个结果.
        countText.setText(count + "个结果");
    }

    @Override public void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, RecyclerView.OnScrollListener scrollListener) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // addOnScrollListener adds to any listeners already registered, so each call registers one
        // more.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override public View getScrollableView() {
        // The list itself is what scrolls, so this returns the same RecyclerView as
        // getRecyclerView.
        return recyclerView;
    }

    @Override public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(toVisibility(visible));
    }

    @Override public void setFailureVisible(boolean visible) {
        failureView.setVisibility(toVisibility(visible));
    }

    public void setKeyword(String keyword) {
        // The new term takes effect the next time present runs.
        this.keyword = keyword;
    }

    @Override public int getItemLayoutRes() {
        // Every id that bindItemView looks up must exist in this layout, or findViewById returns
        // null for it.
        return R.layout.item_ptr_search_result_video;
    }

    /**
     * Every bind re-attaches all four click listeners with this row's entity, so a recycled holder
     * reports the current row. An empty text field or picture shows empty, not the row bound before.
     */
    @Override public void bindItemView(ItemViewHolder holder, final SearchResultVideoEntity entity) {
        CircleImageView portraitView = (CircleImageView) holder.findViewById(R.id.civ_user_portrait);
        TextView userNameView = (TextView) holder.findViewById(R.id.tv_user_name);
        TextView titleView = (TextView) holder.findViewById(R.id.tv_video_title);
        TextView gameNameView = (TextView) holder.findViewById(R.id.tv_content_game_name);
        TextView clickCountView = (TextView) holder.findViewById(R.id.tv_video_click_count);
        TextView fansCountView = (TextView) holder.findViewById(R.id.tv_result_fans_count);
        ImageView pictureView = (ImageView) holder.findViewById(R.id.iv_content_picture);
        ImageView tagView = (ImageView) holder.findViewById(R.id.iv_video_tag);
        ImageView flagView = (ImageView) holder.findViewById(R.id.ibtn_flag_user);
        RelativeLayout userDetailLayout = (RelativeLayout) holder.findViewById(R.id.rly_user_detail);
        LinearLayout contentLayout = (LinearLayout) holder.findViewById(R.id.lly_content_video);

        // The user block opens user space, the game name opens the game page, and both the content
        // area and the title open the same video.
        userDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onUserClick(entity, view);
            }
        });
        gameNameView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onGameClick(entity, view);
            }
        });
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onVideoClick(entity, view);
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onVideoCoverClick(entity, view);
            }
        });

        String nickname = entity.getNickname();
        String game = entity.getGame();
        String title = entity.getTitle();
        // Concatenation makes clickCount a non-empty string, so the isEmpty check on it below
        // always passes.
        String clickCount = entity.getClick() + "";
        String fansCount = entity.getFansCount();
        // intValue() unboxes the user type, so a null value throws NullPointerException before any
        // image or text is set.
        Integer userType = entity.getUserType();
        // The flag icon and the name colour are both chosen by SearchItemHelper from the same user
        // type.
        int iconRes = SearchItemHelper.getUserIconRes(userType.intValue());
        int classX = entity.getClassX();
        String userColor = SearchItemHelper.getUserColor(userType.intValue());

        // The video tag image is chosen from classX.
        SearchItemHelper.bindVideoTag(tagView, classX);
        // The portrait loads only when a picture address is present, and is cleared otherwise. The
        // thumbnail below loads whatever getThumb() returns.
        if (!TextUtils.isEmpty(entity.getUserPic())) {
            AppComponentManager.getComponent().getImageLoader().display(entity.getUserPic(), portraitView, ImageOptions.avatarOptions());
        } else {
            AppComponentManager.getComponent().getImageLoader().display(null, portraitView);
        }

        AppComponentManager.getComponent().getImageLoader().display(entity.getThumb(), pictureView, ImageOptions.thumbnailOptions());


        userNameView.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
        gameNameView.setText(TextUtils.isEmpty(game) ? "" : game);
        if (!TextUtils.isEmpty(clickCount)) clickCountView.setText(clickCount);
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        // The prefix is added only when a count is present, e.g. fansCount 35 shows 粉丝:35, while a
        // missing count shows nothing.
        fansCountView.setText(TextUtils.isEmpty(fansCount) ? "" : "粉丝:" + fansCount);

        flagView.setImageResource(iconRes);

        // Any exception from logging or parsing is caught and printed, so a bad colour string
        // leaves the name colour unchanged and the bind still finishes.
        try {
            LogUtil.log(userColor);
            userNameView.setTextColor(Color.parseColor(userColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onUserClick(SearchResultVideoEntity entity, View view) {
        // The bid is turned into a string for the navigator.
        AppComponentManager.getComponent().getNavigator().openUserSpace(context, entity.getBid() + "");
    }

    final void onGameClick(SearchResultVideoEntity entity, View view) {
        // The game address goes to the web view router as given.
        WebViewRouter.openUrl(context, entity.getGameUrl());
    }

    final void onVideoClick(SearchResultVideoEntity entity, View view) {
        // This and onVideoCoverClick make the same call, opening the video by its id as a string.
        FeedbackLauncher.openVideo(context, entity.getId() + "");
    }

    private void onVideoCoverClick(SearchResultVideoEntity entity, View view) {
        FeedbackLauncher.openVideo(context, entity.getId() + "");
    }

}
