/*
 * Drives the send-code button's disabled state and its label of remaining seconds.
 */
package com.privetix.xifenapp.show.fragment.account;

import android.os.CountDownTimer;
import android.widget.Button;

import com.privetix.xifenapp.R;

/**
 * Counts a minute down on a send-code button; the button sends again when done or reset.
 */
class SendCodeCountdown extends CountDownTimer {

    private final Button button;

    SendCodeCountdown(Button button) {
        // 60000 ms in total, with one tick every 1000 ms.
        super(60000, 1000);
        this.button = button;
    }

    void begin() {
        button.setEnabled(false);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds left, rounded down: 45300 ms shows 45.
        button.setText(button.getContext().getString(R.string.signup_code_wait, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // Cancelling here lets callers use onFinish as a reset while the timer is still running.
        cancel();
        button.setEnabled(true);
        button.setText(R.string.signup_get_code);
    }
}
