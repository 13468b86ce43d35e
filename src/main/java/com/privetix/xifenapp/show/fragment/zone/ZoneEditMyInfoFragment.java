/*
 * Hosts the edit-my-info screen and leaves the work to ZoneEditMyInfoPresenter. After injection in
 * onCreate, the presenter gets this view, the logged-in user's bid as its argument and a present
 * call. It then reaches the refresh scroll view and status layout through the getters here.
 * Activity results from the screens it starts are forwarded to it, and onDestroy lets it
 * unregister from the event bus.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.base.clean.show.view.StatusLayout;
import com.privetix.ui.pulltorefresh.PullToRefreshBase;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.profile.ZoneEditMyInfoPresenter;
import com.privetix.xifenapp.show.view.profile.ZoneEditMyInfoView;

import javax.inject.Inject;

/**
 * Edit-my-info screen of the logged-in user: avatar, nickname and password rows.
 */
public class ZoneEditMyInfoFragment extends BaseFragment<ZoneEditMyInfoView, Object> implements ZoneEditMyInfoView {

    @Inject
    ZoneEditMyInfoPresenter presenter;

    @Inject
    AccountManager accountManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected void initView() {
        presenter.setView(this);
    }

    /** The presenter works on the logged-in user's bid. */
    @Override
    protected void initData() {
        presenter.setArguments(accountManager.getBid());
    }

    @Override
    protected void present() {
        presenter.present();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_zone_edit_my_info;
    }

    @Override
    protected String getActionBarTitle() {
        return "编辑资料";
    }

    @SuppressWarnings("unchecked")
    @Override
    public PullToRefreshBase<ScrollView> getRefreshScrollView() {
        // Unchecked cast: the layout's zone_edit_refresh view is taken to be a pull-to-refresh
        // wrapper around a ScrollView.
        return (PullToRefreshBase<ScrollView>) getView().findViewById(R.id.zone_edit_refresh);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return (StatusLayout) getView().findViewById(R.id.zone_edit_status);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded without checking any codes; the presenter matches request and
        // result codes itself.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Presenter<ZoneEditMyInfoView, Object> getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's destroy unregisters it from the event bus, so reload events stop
        // reaching it once the fragment is gone.
        presenter.destroy();
    }
}
