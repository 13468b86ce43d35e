/*
 * Presenter for the signup step view; its present() does nothing, so it holds no state or behavior
 * of its own.
 */
package com.privetix.xifenapp.show.account.presenter;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.xifenapp.show.view.SignupStepView;

import javax.inject.Inject;

public class SignupStepPresenter extends Presenter<SignupStepView, Object> {
	
	@Inject
	public SignupStepPresenter() {
	}

	@Override
	public void present() {
	}
	
}
