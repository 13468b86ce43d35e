/*
 * Toggles the password field's clear control after each edit: it is visible while the field holds
 * any text and gone once the field is empty.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.text.Editable;
import android.view.View;

class PasswordTextWatcher extends LoginPresenter.SimpleTextWatcher {
    final LoginPresenter presenter;

    PasswordTextWatcher(LoginPresenter presenter) {
        // Binds the enclosing LoginPresenter that the inner SimpleTextWatcher superclass requires.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            presenter.mView.setPasswordClearVisibility(View.VISIBLE);
        } else {
            presenter.mView.setPasswordClearVisibility(View.GONE);
        }
    }
}
