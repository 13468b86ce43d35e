/*
 * Toggles the account field's clear control after every edit: it is visible while the field holds
 * any text and gone once the field is empty.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.text.Editable;
import android.view.View;

class AccountTextWatcher extends LoginPresenter.SimpleTextWatcher {
    final LoginPresenter presenter;

    AccountTextWatcher(LoginPresenter presenter) {
        // presenter.super() supplies the enclosing LoginPresenter that the inner SimpleTextWatcher
        // superclass needs.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            presenter.mView.setAccountClearVisibility(View.VISIBLE);
        } else {
            presenter.mView.setAccountClearVisibility(View.GONE);
        }
    }
}
