/*
 * A static result page: it only supplies its layout and title, does nothing in its setup hooks and
 * has no presenter.
 */
package com.privetix.xifenapp.show.fragment.account;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;

/**
 * Tells the user the password was changed.
 */
public class ModifyPwdResultFragment extends BaseFragment<BaseView, Object> {

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void present() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_modify_pwd_result;
    }

    @Override
    protected String getActionBarTitle() {
        // Uses the same title string as the forgot-password screen.
        return getString(R.string.forgot_title);
    }

    @Override
    public Presenter<BaseView, Object> getPresenter() {
        // There is no presenter, so the base class gets null here.
        return null;
    }
}
