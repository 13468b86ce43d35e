/*
 * Runs the password reset in two phases on the same pair of inputs: first the code is verified,
 * then, once the presenter calls onCodeVerified, the inputs take the new password and its
 * confirmation. The verified flag switches the next button from verifyCode() to resetPassword().
 * The send button runs a one-minute countdown, which the presenter starts or resets through
 * onCodeSent and onCodeSendFailed.
 */
package com.privetix.xifenapp.show.fragment.account;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.account.presenter.ForgotPasswordPresenter;
import com.privetix.xifenapp.show.view.ForgotPasswordView;

import javax.inject.Inject;

/**
 * Forgot password: a code to the registered phone, then the new password twice.
 */
public class ForgotPasswordFragment extends BaseFragment<ForgotPasswordView, Object> implements ForgotPasswordView {

    @Inject
    public ForgotPasswordPresenter presenter;
    private SendCodeCountdown countdown;
    /**
     * False until onCodeVerified sets it; nothing in this fragment sets it back.
     */
    private boolean verified;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected void initView() {
        presenter.setView(this);
        Button send = (Button) getView().findViewById(R.id.btn_forgot_send_code);
        countdown = new SendCodeCountdown(send);
        // The presenter is asked to send; the countdown starts only when the presenter calls
        // onCodeSent.
        send.setOnClickListener(v -> presenter.sendVerifyCode());
        getView().findViewById(R.id.btn_forgot_next).setOnClickListener(v -> {
            if (verified) {
                presenter.resetPassword();
            } else {
                presenter.verifyCode();
            }
        });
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
        return R.layout.fragment_forgot_password;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.forgot_title);
    }

    @Override
    public Presenter<ForgotPasswordView, Object> getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopped so that no tick updates the button after the fragment is gone.
        countdown.cancel();
        presenter.destroy();
    }

    @Override
    public EditText getFirstInput() {
        return (EditText) getView().findViewById(R.id.et_forgot_first);
    }

    @Override
    public EditText getSecondInput() {
        return (EditText) getView().findViewById(R.id.et_forgot_second);
    }

    @Override
    public void onCodeSent() {
        countdown.begin();
    }

    @Override
    public void onCodeSendFailed() {
        // onFinish doubles as a reset: it cancels any running countdown and re-enables the button.
        countdown.onFinish();
    }

    /** The inputs now take the new password and its confirmation. */
    @Override
    public void onCodeVerified() {
        verified = true;
        // The countdown is stopped and the send button hidden, since no further code is needed.
        countdown.cancel();
        getView().findViewById(R.id.btn_forgot_send_code).setVisibility(View.GONE);
        ((Button) getView().findViewById(R.id.btn_forgot_next)).setText(R.string.forgot_done);
        askPassword(getFirstInput(), R.string.forgot_new_password);
        askPassword(getSecondInput(), R.string.forgot_confirm_password);
    }

    private static void askPassword(EditText input, int hint) {
        // Cleared so that text from the first phase is not kept as a password; the input type
        // masks what is typed.
        input.setText("");
        input.setHint(hint);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
