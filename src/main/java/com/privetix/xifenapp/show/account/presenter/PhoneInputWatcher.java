/*
 * Shows the phone field's clear button while the field has text and hides it when the field is
 * empty.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.text.Editable;
import android.view.View;

class PhoneInputWatcher extends SignupPresenter.InputWatcher {
	final SignupPresenter presenter;

	PhoneInputWatcher(SignupPresenter presenter) {
		// InputWatcher is an inner class, so it needs this enclosing SignupPresenter instance.
		presenter.super();
		this.presenter = presenter;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			presenter.mView.setPhoneClearVisible(View.VISIBLE);
		} else {
			presenter.mView.setPhoneClearVisible(View.GONE);
		}
	}
}
