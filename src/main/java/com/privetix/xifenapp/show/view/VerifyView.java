/*
 * Contract that lets a presenter read the phone and code inputs, toggle their clear buttons, and
 * move the send button between counting down and usable.
 */
package com.privetix.xifenapp.show.view;

import android.widget.EditText;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * Sign-up step 1: the phone and the code sent to it, each with a clear button, and the send-code
 * button.
 */
public interface VerifyView extends BaseView {

    EditText getPhoneInput();

    EditText getCaptchaInput();

    void setPhoneClearVisible(int visibility);

    void setCaptchaClearVisible(int visibility);

    /** The code was sent: the send button counts down before it can send again. */
    void startCountdown();

    void resetSendButton();
}
