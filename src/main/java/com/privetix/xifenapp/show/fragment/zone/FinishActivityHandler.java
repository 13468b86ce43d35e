/*
 * Handler for a ClipPictureFragment that finishes the hosting activity on message 292 and ignores
 * any other message code.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.os.Handler;
import android.os.Message;

class FinishActivityHandler extends Handler {
	final ClipPictureFragment fragment;

	FinishActivityHandler(ClipPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 292:
				fragment.getActivity().finish();
				break;
		}
	}
}
