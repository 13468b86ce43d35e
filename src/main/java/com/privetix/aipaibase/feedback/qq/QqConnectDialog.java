/*
 * Shows a confirm dialog through the app's DialogFactory with itself as the listener, and reports
 * the right button to the callback by the network state at click time. The left button does
 * nothing. setCallback must have been called before the right button is pressed, since
 * onClickRight calls the callback directly.
 */
package com.privetix.aipaibase.feedback.qq;

import android.app.Activity;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.tools.dialog.listener.DialogClickListener;
import com.privetix.base.util.net.NetworkUtil;
import com.privetix.xifenapp.R;

/**
 * Asks whether to contact support over QQ; connecting succeeds while the network is up.
 */
public class QqConnectDialog implements DialogClickListener {
    private final Activity activity;
    private QqConnectCallback callback;

    public QqConnectDialog(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(QqConnectCallback callback) {
        this.callback = callback;
    }

    public void show() {
        AppComponent.getInstance().getDialogManager().showConfirmDialog(activity, activity.getString(R.string.qq_connect_message),
                activity.getString(R.string.qq_connect_cancel), activity.getString(R.string.qq_connect_ok), this);
    }

    @Override
    public void onClickLeft() {
    }

    @Override
    public void onClickRight() {
        // The network is tested when the button is pressed, not when the dialog opens.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    public interface QqConnectCallback {
        void onSuccess();

        void onFailure();
    }
}
