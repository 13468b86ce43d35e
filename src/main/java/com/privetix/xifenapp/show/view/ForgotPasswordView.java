/*
 * Contract the forgot-password screen fulfils, so a presenter can read its two inputs and report
 * each outcome of sending and checking the code.
 */
package com.privetix.xifenapp.show.view;

import android.widget.EditText;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * Forgot password: phone and code first; once the code is verified, the same two inputs take the
 * new password and its confirmation.
 */
public interface ForgotPasswordView extends BaseView {

    EditText getFirstInput();

    EditText getSecondInput();

    void onCodeSent();

    void onCodeSendFailed();

    void onCodeVerified();
}
