/*
 * Handler for a ZoneEditNickFragment. Message 292 finishes the activity, message 4884 calls
 * hideErrorHint, and other codes are ignored.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.os.Handler;
import android.os.Message;

class ZoneEditNickHandler extends Handler {
	final ZoneEditNickFragment fragment;

	ZoneEditNickHandler(ZoneEditNickFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 292:
				fragment.getActivity().finish();
				break;

			case 4884:
				fragment.hideErrorHint();
				break;
		}
	}
}
