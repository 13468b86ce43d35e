/*
 * Sends the video page's requests to one endpoint, choosing the server's handler through the
 * module and func query parameters. The four video loads share request, which posts the id and
 * parses the answer's data into a given class. praiseComment posts the comment's ids and asks for
 * the raw answer instead. ResultHandler is the single place that reads the {code, msg, data}
 * envelope and turns it into RequestCallback.onSuccess or onFailure.
 */
package com.privetix.aipaibase.video.data;

import com.chalk.kit.http.RequestParams;
import com.google.gson.Gson;
import com.privetix.aipaibase.video.domain.entity.CommentPraiseRequest;
import com.privetix.aipaibase.video.domain.entity.VideoDetailDirectEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailNetEntity;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.base.clean.data.callback.RequestCallback;
import com.privetix.base.network.http.HttpRequestHelper;
import com.privetix.kit_impl_3rd.http.handler.JsonResponseHandler;

import org.json.JSONObject;

/**
 * The video page's requests. Each answer is {code, msg, data}: code 0 hands data, parsed, to
 * onSuccess; any other code goes to onFailure with msg.
 */
public class VideoDetailModel {
    /**
     * The base endpoint; every request appends module and func to it as query parameters.
     */
    static final String API = "http://m.videoportal.example/apps/apps.php";
    /**
     * One Gson instance per model, used by all of its handlers to parse data.
     */
    private final Gson gson = new Gson();

    public void loadVideoDetail(String id, RequestCallback callback) {
        request("detail", id, VideoDetailNetEntity.class, callback);
    }

    /** Head text, tool buttons and recommendations. */
    public void loadVideoExtra(String id, RequestCallback callback) {
        request("extra", id, VideoDetailNetEntity.class, callback);
    }

    /** Play count, fans and the tool buttons' totals. */
    public void loadVideoDirect(String id, RequestCallback callback) {
        request("direct", id, VideoDetailDirectEntity.class, callback);
    }

    public void getVideoInfo(String id, RequestCallback callback) {
        request("info", id, VideoInfo.class, callback);
    }

    /** onSuccess gets the answer's body as a String. */
    public void praiseComment(CommentPraiseRequest request, RequestCallback callback) {
        RequestParams params = HttpRequestHelper.newParams();
        params.put("bid", request.bid);
        params.put("cid", request.cid);
        params.put("commentId", request.commentId);
        // A null type tells ResultHandler to pass the whole answer as a String instead of parsing
        // data.
        HttpRequestHelper.send(API + "?module=comment&func=praise", params, new ResultHandler(null, callback));
    }

    private void request(String func, String id, Class<?> type, RequestCallback callback) {
        RequestParams params = HttpRequestHelper.newParams();
        params.put("id", id);
        // Example: loadVideoDirect sends module=video&func=direct with the id as the id parameter,
        // and parses data into VideoDetailDirectEntity.
        HttpRequestHelper.send(API + "?module=video&func=" + func, params, new ResultHandler(type, callback));
    }

    private class ResultHandler extends JsonResponseHandler {
        final Class<?> type;
        final RequestCallback callback;

        ResultHandler(Class<?> type, RequestCallback callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject json) {
            // A missing code reads as -1, so an answer without a code counts as a failure.
            int code = json.optInt("code", -1);
            if (code != 0) {
                // onFailure receives the server's code here, not an HTTP status. optString gives
                // an empty string when msg is absent.
                callback.onFailure(code, json.optString("msg"));
            } else if (type == null) {
                callback.onSuccess(json.toString());
            } else {
                // data is turned back into text and parsed by Gson. A missing data becomes the
                // text "null", which Gson parses to null, so onSuccess can receive null.
                callback.onSuccess(gson.fromJson(String.valueOf(json.opt("data")), type));
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMsg) {
            // Transport failures pass the HTTP status and message straight through, so onFailure
            // mixes server codes and HTTP statuses.
            callback.onFailure(statusCode, errorMsg);
        }
    }
}
