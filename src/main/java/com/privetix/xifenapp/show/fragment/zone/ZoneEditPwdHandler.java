/*
 * Handler for a ZoneEditPwdFragment. On 292 it sets result code 220 with an isResetPassword extra
 * taken from the presenter, then finishes the activity. On 4884 it hides the error hint. Other
 * codes are ignored.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class ZoneEditPwdHandler extends Handler {
	final ZoneEditPwdFragment fragment;

	ZoneEditPwdHandler(ZoneEditPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 292:
				Intent intent = new Intent();
				intent.putExtra("isResetPassword", fragment.presenter.isPasswordReset());
				fragment.getActivity().setResult(220, intent);
				fragment.getActivity().finish();
				break;
			case 4884:
				fragment.hideErrorHint();
				break;
		}
	}
}
