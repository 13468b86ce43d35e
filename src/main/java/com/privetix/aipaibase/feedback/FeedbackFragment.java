/*
 * Inflates the feedback layout, sets the activity title and wires the send button to post the text
 * field's content. send posts to FEEDBACK_URL, whose query already picks the feedback function,
 * and reads the JSON answer: code 0 shows the sent toast and finishes the host activity, other
 * codes show the server's msg, and transport failures show the error text. Every toast goes
 * through the app-wide Toaster.
 */
package com.privetix.aipaibase.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chalk.kit.http.RequestParams;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.util.http.HttpUtil;
import com.privetix.kit_impl_3rd.http.handler.JsonResponseHandler;
import com.privetix.xifenapp.R;

import org.json.JSONObject;

/**
 * The feedback screen: sends the user's text to the server and closes once it is taken.
 */
public class FeedbackFragment extends Fragment {
    static final String FEEDBACK_URL = "http://m.videosite.example/mobile/apps/apps.php?module=feedback&func=add";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        EditText content = (EditText) view.findViewById(R.id.et_feedback_content);
        // The text is read at click time, so the latest input is sent; empty text is sent as it
        // is.
        view.findViewById(R.id.btn_feedback_send).setOnClickListener(v -> send(content.getText().toString()));
        getActivity().setTitle(R.string.setting_feedback);
        return view;
    }

    private void send(String content) {
        // Captured before the request so the callbacks still have the activity if the fragment has
        // detached by then.
        final Activity activity = getActivity();
        RequestParams params = HttpUtil.newParams();
        params.put("content", content);
        HttpUtil.post(FEEDBACK_URL, params, new JsonResponseHandler() {
            @Override
            public void onSuccess(JSONObject json) {
                // optInt gives 0 when code is missing, so an answer without code counts as
                // success.
                if (json.optInt("code") == 0) {
                    AppComponent.getInstance().getToaster().showToast(activity, activity.getString(R.string.feedback_sent));
                    activity.finish();
                } else {
                    AppComponent.getInstance().getToaster().showToast(activity, json.optString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                AppComponent.getInstance().getToaster().showToast(activity, errorMsg);
            }
        });
    }
}
