/*
 * Turns the result of an avatar upload into screen and account updates on a ClipPictureFragment. A
 * result with code 0 shows a success tip and reads the "normal" URL from the JSON data into the
 * cached user info. It then posts an "updata_avatar" event, calls onAvatarUploaded and schedules
 * message 292 on the fragment's handler 2 seconds later. Any other code, or a request failure,
 * only shows a failure tip.
 */
package com.privetix.xifenapp.show.fragment.zone;

import com.privetix.aipaibase.event.ActionEvent;
import com.privetix.base.clean.data.callback.RequestCallback;
import com.privetix.bus.BusHelper;
import com.privetix.xifenapp.app.AppComponentManager;
import com.chalk.suit.net.http.response.model.BaseResult;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends RequestCallback {
	final ClipPictureFragment fragment;

	AvatarUploadCallback(ClipPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		onUploadResult((BaseResult) result);
	}

	public void onUploadResult(BaseResult<String> result) {
		if (result.code == 0) {
			fragment.showTip(true, 161, "上传成功！");
			try {
				JSONObject object = new JSONObject(result.data);
				String newAvatarUrl = object.optString("normal");
				AppComponentManager.getComponent().getAccountManager().getUserInfo().setNormal(newAvatarUrl);
				BusHelper.post(new ActionEvent("updata_avatar"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			fragment.onAvatarUploaded();

			fragment.handler.sendEmptyMessageDelayed(292, 2000L);
		} else {
			fragment.showTip(true, 162, result.message);
		}
	}

	@Override
	public void onFailure(int code, String errorMsg) {
		fragment.showTip(true, 162, "上传失败！");
	}
}
