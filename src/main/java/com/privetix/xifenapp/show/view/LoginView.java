/*
 * Contract that lets a login presenter read the account and password inputs and show or hide the
 * clear button beside each.
 */
package com.privetix.xifenapp.show.view;

import android.widget.EditText;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * The login screen: account and password inputs, each with a clear button.
 */
public interface LoginView extends BaseView {

    EditText getAccountInput();

    EditText getPasswordInput();

    void setAccountClearVisibility(int visibility);

    void setPasswordClearVisibility(int visibility);
}
