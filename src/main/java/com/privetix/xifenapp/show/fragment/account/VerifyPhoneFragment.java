/*
 * First sign-up step, shown inside SignupStepFragment. Bound to SignupPresenter, it offers the
 * phone and code inputs with clear icons and leaves every check to the presenter. The presenter
 * drives the send button through startCountdown and resetSendButton, which share one
 * SendCodeCountdown.
 */
package com.privetix.xifenapp.show.fragment.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.account.presenter.SignupPresenter;
import com.privetix.xifenapp.show.view.VerifyView;

import javax.inject.Inject;

/**
 * Sign-up step 1: the phone gets a code; the right code opens step 2.
 */
public class VerifyPhoneFragment extends BaseFragment<VerifyView, Object> implements VerifyView {

    @Inject
    public SignupPresenter presenter;
    private SendCodeCountdown countdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected void initView() {
        presenter.setView(this);
        View view = getView();
        countdown = new SendCodeCountdown((Button) view.findViewById(R.id.btn_signup_send_code));
        view.findViewById(R.id.iv_signup_phone_clear).setOnClickListener(v -> getPhoneInput().setText(""));
        view.findViewById(R.id.iv_signup_code_clear).setOnClickListener(v -> getCaptchaInput().setText(""));
        // Tapping send first asks the presenter to check the phone; the button locks only when
        // startCountdown is called.
        view.findViewById(R.id.btn_signup_send_code).setOnClickListener(v -> presenter.checkPhone());
        // Next hands the step over to the presenter's register().
        view.findViewById(R.id.btn_signup_next).setOnClickListener(v -> presenter.register());
    }

    @Override
    protected void initData() {
        presenter.setArguments(getArguments());
    }

    @Override
    protected void present() {
        presenter.present();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_signup_verify;
    }

    @Override
    protected boolean isSubFragment() {
        // True because this fragment lives in SignupStepFragment's container rather than as a
        // screen of its own.
        return true;
    }

    @Override
    public Presenter<VerifyView, Object> getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopped so that no tick touches the button after the fragment is destroyed.
        countdown.cancel();
        presenter.destroy();
    }

    @Override
    public EditText getPhoneInput() {
        // Looked up on each call, so this works only while the view exists.
        return (EditText) getView().findViewById(R.id.et_signup_phone);
    }

    @Override
    public EditText getCaptchaInput() {
        return (EditText) getView().findViewById(R.id.et_signup_code);
    }

    @Override
    public void setPhoneClearVisible(int visibility) {
        getView().findViewById(R.id.iv_signup_phone_clear).setVisibility(visibility);
    }

    @Override
    public void setCaptchaClearVisible(int visibility) {
        getView().findViewById(R.id.iv_signup_code_clear).setVisibility(visibility);
    }

    @Override
    public void startCountdown() {
        countdown.begin();
    }

    @Override
    public void resetSendButton() {
        // onFinish cancels a running countdown and restores the button's text and enabled state.
        countdown.onFinish();
    }
}
