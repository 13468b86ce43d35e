/*
 * Connects the settings layout to the injected SettingPresenter. The fragment attaches itself as
 * the view, and the presenter reaches the version-check, push, feedback and logout widgets through
 * the getters below. The fragment itself handles no clicks and holds no state besides the
 * presenter.
 */
package com.privetix.xifenapp.show.fragment.setting;

import android.os.Bundle;
import android.view.View;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.ui.widget.SettingItemView;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.universaltemplate.show.view.ISettingFragmentView;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.presenter.SettingPresenter;

import javax.inject.Inject;

/**
 * The settings screen: check for updates, push switch, feedback and log out, bound by the injected
 * presenter.
 */
public class SettingFragment extends BaseFragment<ISettingFragmentView, Object> implements ISettingFragmentView {

    /**
     * Public and injected in onCreate; it stays null until injection.
     */
    @Inject
    public SettingPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected void initView() {
        // Attaching the view is all this screen does itself; the presenter wires up the items.
        presenter.setView(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void present() {
        presenter.present();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_setting;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.setting_title);
    }

    @Override
    public Presenter<ISettingFragmentView, Object> getPresenter() {
        return presenter;
    }

    @Override
    public SettingItemView getCheckVersionSettingItem() {
        // Each getter looks up its view again on every call instead of caching it, so it needs the
        // fragment's view to exist.
        return (SettingItemView) getView().findViewById(R.id.setting_check_version);
    }

    @Override
    public SettingItemView getPushSettingItem() {
        return (SettingItemView) getView().findViewById(R.id.setting_push);
    }

    @Override
    public SettingItemView getFeedbackSettingItem() {
        return (SettingItemView) getView().findViewById(R.id.setting_feedback);
    }

    @Override
    public View getLogoutButton() {
        return getView().findViewById(R.id.btn_setting_logout);
    }
}
