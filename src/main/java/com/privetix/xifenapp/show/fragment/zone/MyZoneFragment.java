/*
 * Shows a zone for the user picked by the fragment arguments, which go to MyZonePresenter in
 * initData. The presenter loads the zone and calls showZoneInfo or showLoadError; both end any
 * refresh in progress. Pull-to-refresh and the error view both reload through presenter.initZone.
 * The handle* methods turn header scrolling into a parallax offset of the background and turn
 * pulling into a stretch of it. The getters give the presenter the tab layout, the pager and the
 * buttons so it can wire them itself.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.aipaibase.account.domain.entity.UserZoneInfo;
import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.ui.pulltorefresh.PullToRefreshBase;
import com.privetix.ui.pulltorefresh.extras.headerScrollView.HeaderScrollView;
import com.privetix.ui.widget.NoScrollViewPager;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.profile.MyZonePresenter;
import com.privetix.xifenapp.show.view.profile.MyZoneView;

import javax.inject.Inject;

/**
 * A user's zone (argument "bid"; the logged-in user's own zone without it): the header with the
 * user's info over the blurred avatar, and the user's videos in two pages. Pull down to reload.
 */
public class MyZoneFragment extends BaseFragment<MyZoneView, Bundle> implements MyZoneView {

    /**
     * Injected in onCreate, so it is null before then.
     */
    @Inject
    MyZonePresenter presenter;

    /**
     * Package-private, unlike the other views, so code in the same package can reach it.
     */
    ImageView backgroundImageView;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView idolView;
    private TextView fansView;
    private TextView chatView;
    private TextView fansButton;
    private View errorView;
    private PullToRefreshBase<HeaderScrollView> refreshLayout;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        View root = getView();
        backgroundImageView = (ImageView) root.findViewById(R.id.zone_background);
        avatarView = (ImageView) root.findViewById(R.id.zone_avatar);
        nicknameView = (TextView) root.findViewById(R.id.zone_nickname);
        idolView = (TextView) root.findViewById(R.id.zone_idol_count);
        fansView = (TextView) root.findViewById(R.id.zone_fans_count);
        chatView = (TextView) root.findViewById(R.id.zone_chat);
        fansButton = (TextView) root.findViewById(R.id.zone_fans_button);
        errorView = root.findViewById(R.id.zone_load_error);
        // Unchecked cast: the layout's refresh view is assumed to wrap a HeaderScrollView.
        refreshLayout = (PullToRefreshBase<HeaderScrollView>) root.findViewById(R.id.zone_refresh_layout);
        tabLayout = (TabLayout) root.findViewById(R.id.zone_tab_layout);
        viewPager = (NoScrollViewPager) root.findViewById(R.id.zone_view_pager);
        // Each of these listeners is built around this fragment.
        refreshLayout.setOnRefreshListener(MyZoneRefreshListener.create(this));
        refreshLayout.setOnPullScrollListener(MyZoneScrollListener.create(this));
        refreshLayout.setOnPullEventListener(MyZoneStateChangeListener.create(this));
        refreshLayout.getRefreshableView().setOnScrollListener(MyZoneHeaderScrollListener.create(this));
        errorView.setOnClickListener(MyZoneClickListener.create(this));
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        // The arguments may lack "bid"; the presenter then shows the logged-in user's own zone.
        presenter.setArguments(getArguments());
    }

    @Override
    protected void present() {
        presenter.present();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_zone;
    }

    @Override
    public Presenter<MyZoneView, Bundle> getPresenter() {
        return presenter;
    }

    /** The error state retries the load. */
    void handleClick(View view) {
        // Any view other than errorView is ignored. The error view hides itself before the reload
        // starts.
        if (view == errorView) {
            errorView.setVisibility(View.GONE);
            presenter.initZone();
        }
    }

    /** The background moves at half the speed of the header scrolling away. */
    void handleHeaderScroll(int scrollY) {
        // Worked example: a scroll of 100 px moves the background down 50 px.
        backgroundImageView.setTranslationY(scrollY / 2f);
    }

    /** Pulling down stretches the background. */
    void handlePullScroll(int distance) {
        // Worked example: a pull of 120 px on a background 240 px tall gives a scale of 1.5. A
        // negative distance counts as 0, which gives a scale of 1. A height of 0 counts as 1,
        // which avoids dividing by zero.
        float scale = 1f + Math.max(distance, 0) / (float) Math.max(backgroundImageView.getHeight(), 1);
        backgroundImageView.setScaleX(scale);
        backgroundImageView.setScaleY(scale);
    }

    void handleRefresh(PullToRefreshBase base) {
        presenter.initZone();
    }

    void handlePullEvent(PullToRefreshBase base, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
        // On RESET the stretch is undone by scaling back to 1.
        if (state == PullToRefreshBase.State.RESET) {
            handlePullScroll(0);
        }
    }

    @Override
    public void showZoneInfo(UserZoneInfo info) {
        // A successful load hides any earlier error.
        errorView.setVisibility(View.GONE);
        nicknameView.setText(info.getNickname());
        idolView.setText(getString(R.string.zone_idol_count, info.getFollows()));
        fansView.setText(getString(R.string.zone_fans_count, info.getFans()));
        AppComponentManager.getComponent().getImageLoader().display(info.getUserPic(), avatarView,
                new BlurImageLoadListener(this));
        // The refresh ends on success here and on failure in showLoadError, so the spinner never
        // stays up.
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void showLoadError() {
        errorView.setVisibility(View.VISIBLE);
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void setFansButtonVisible(boolean visible) {
        fansButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public TextView getFansButton() {
        return fansButton;
    }

    @Override
    public void setFansText(String text) {
        fansButton.setText(text);
    }

    @Override
    public View getIdolView() {
        return idolView;
    }

    @Override
    public View getFansView() {
        return fansView;
    }

    @Override
    public View getChatView() {
        return chatView;
    }

    @Override
    public View getFollowView() {
        // Returns the same view as getFansButton.
        return fansButton;
    }

    @Override
    public NoScrollViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public PullToRefreshBase<HeaderScrollView> getRefreshLayout() {
        return refreshLayout;
    }
}
