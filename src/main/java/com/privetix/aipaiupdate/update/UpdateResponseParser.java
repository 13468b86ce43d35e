/*
 * Parses the update server's JSON reply and reports it to an UpdateListener. A reply with code 0
 * has its data object mapped by Gson into UpdateResponseInfo and passed to onSuccess. Empty text,
 * another code, or a parse error before code 0 is read ends in onFailure with a short message. The
 * finally block sends that failure only when no success was delivered and code 0 was not read.
 */
package com.privetix.aipaiupdate.update;

import com.privetix.aipaiupdate.update.entity.UpdateResponseInfo;
import com.privetix.aipaiupdate.update.http.UpdateHttpClient;
import com.privetix.aipaiupdate.update.utils.UpdateStringUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

final class UpdateResponseParser implements UpdateHttpClient.ResponseCallback {
    final UpdateChecker.UpdateListener listener;

    UpdateResponseParser(UpdateChecker.UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String ret) {
        boolean processed = false;
        // Set as soon as code 0 is read; after that the finally block stays silent, and errors are
        // handled in the catch.
        boolean requestSucceeded = false;
        String errMsg = "";
        try {
            if (UpdateStringUtils.isEmpty(ret)) {
                //数据为空
                errMsg = "string return back is null or empty";
            } else {
                JSONObject jsonObject = new JSONObject(ret);
                // optInt returns 0 when the field is missing, so a reply with no code field counts
                // as success.
                if (jsonObject.optInt("code") == 0) {
                    // A missing data object makes data.toString() throw, which lands in the catch
                    // with this flag already set.
                    requestSucceeded = true;
                    //解析出版本的相关信息
                    JSONObject data = jsonObject.optJSONObject("data");
                    //利用Gson解析实体类
                    UpdateResponseInfo info = new Gson().fromJson(data.toString(), UpdateResponseInfo.class);
                    if (info == null) {
                        //实体为空时
                        errMsg = "info is null";
                    } else {
                        if (listener != null) {

                            listener.onSuccess(info);
                            processed = true;
                        }
                    }
                } else {
                    //返回的code码不正确时
                    errMsg = "code = " + jsonObject.optInt("code");
                }
            }
        } catch (Exception e) {
            //may be json parse failed
            if (requestSucceeded && listener != null) {
                // the request succeeded but its data is broken: report the current version,
                // which counts as no new version
                UpdateResponseInfo info = new UpdateResponseInfo();
                // A name of "." plus the current versionCode, e.g. ".12", makes handleUpdateInfo
                // parse 12; that is not greater, so it reports no new version.
                info.setVersionName("." + UpdateManager.getInstance().getVersionCode());
                listener.onSuccess(info);
                // Returning from inside the catch still runs finally, where requestSucceeded being
                // true stops onFailure.
                return;
            }
            e.printStackTrace();
            errMsg = "gson error";
        } finally {
            if (!processed && !requestSucceeded && listener != null) {
                listener.onFailure(errMsg);
            }
        }
    }

    @Override
    public void onFailure(Exception ex) {
        if (listener != null) {
            // Transport errors are reported as the exception's toString text.
            listener.onFailure(ex.toString());
        }
    }
}
