/*
 * Shows the captcha field's clear button while the field has text and hides it when the field is
 * empty.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.text.Editable;
import android.view.View;

class CaptchaInputWatcher extends SignupPresenter.InputWatcher {
	final SignupPresenter presenter;

	CaptchaInputWatcher(SignupPresenter presenter) {
		// InputWatcher is an inner class, so it needs this enclosing SignupPresenter instance.
		presenter.super();
		this.presenter = presenter;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			presenter.mView.setCaptchaClearVisible(View.VISIBLE);
		} else {
			presenter.mView.setCaptchaClearVisible(View.GONE);
		}
	}
}
