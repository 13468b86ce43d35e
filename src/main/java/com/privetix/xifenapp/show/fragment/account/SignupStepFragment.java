/*
 * Container for the sign-up flow. It binds itself to SignupStepPresenter and places
 * VerifyPhoneFragment in its step container as a child fragment.
 */
package com.privetix.xifenapp.show.fragment.account;

import android.os.Bundle;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.account.presenter.SignupStepPresenter;
import com.privetix.xifenapp.show.view.SignupStepView;

import javax.inject.Inject;

/**
 * The sign-up screen the login screen opens: it shows the step and holds step 1, the phone and code.
 */
public class SignupStepFragment extends BaseFragment<SignupStepView, Object> implements SignupStepView {

    @Inject
    public SignupStepPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // presenter stays null until the injection that follows this call has run.
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected void initView() {
        presenter.setView(this);
        // The step is added only when the container is empty. After recreation the child fragment
        // manager restores the existing step, and adding again would stack a second one.
        if (getChildFragmentManager().findFragmentById(R.id.signup_step_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.signup_step_container, new VerifyPhoneFragment()).commit();
        }
    }

    @Override
    protected void initData() {
        // The fragment's own arguments go to the presenter unchanged.
        presenter.setArguments(getArguments());
    }

    @Override
    protected void present() {
        presenter.present();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_signup_step;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.signup_title);
    }

    @Override
    public Presenter<SignupStepView, Object> getPresenter() {
        return presenter;
    }
}
