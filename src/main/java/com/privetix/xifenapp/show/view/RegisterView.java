/*
 * Contract through which a register presenter reads the account passed in, the typed nickname and
 * password, and the selected gender.
 */
package com.privetix.xifenapp.show.view;

import android.widget.EditText;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * Sign-up step 2: nickname, password and gender for the verified phone.
 */
public interface RegisterView extends BaseView {

    /** The verified phone. */
    String getAccount();

    EditText getNicknameInput();

    EditText getPasswordInput();

    /** 1 male, 2 female. */
    int getGender();
}
