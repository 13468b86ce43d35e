/*
 * Contract for the password editor: a presenter reads the old, new and confirmation inputs, wires
 * the save button and the forgot-password link, shows error hints and ends the screen.
 */
package com.privetix.xifenapp.show.view.profile;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * The change-password screen.
 */
public interface ZoneEditPwdView extends BaseView {

    EditText getOldPasswordEdit();

    EditText getNewPasswordEdit();

    EditText getConfirmPasswordEdit();

    Button getSaveButton();

    TextView getForgotPasswordView();

    /** Shows the text in the screen's error hint for a while. */
    void showToast(String text);

    /** Closes the screen a moment later, handing back the result. */
    void finishPage();
}
