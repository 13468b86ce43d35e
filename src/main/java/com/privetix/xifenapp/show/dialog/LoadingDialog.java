/*
 * Loading dialog that shows a success, failure or in-progress state with a hint text, and closes
 * itself two seconds after any status other than loading. showStatus sets which of the three views
 * is visible and queues message 21 on a DismissHandler, which calls cancel. cancel clears that
 * handler's queue before closing. Touching outside and the back key do not close it, and show
 * swallows BadTokenException.
 */
package com.privetix.xifenapp.show.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.privetix.xifenapp.R;

public class LoadingDialog extends Dialog {
    private Context context;
    private TextView loadingHint;
    @SuppressLint("HandlerLeak")
    private Handler dismissHandler = new DismissHandler(this);

    public LoadingDialog(Context context) {
        super(context, R.style.zone_dialog_no_dim);
        // The layout is set before initViews, so findViewById can locate the hint view.
        this.setContentView(R.layout.dialog_zone_common_loadding);
        this.context = context;
        this.initViews();
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        this.loadingHint = (TextView) this.findViewById(R.id.tv_loading_hint);
    }

    /**
     * @param status 161 成功，162 失败，163 加载中，其他值不显示图标
     * @param hint 提示文字
     */
    public void showStatus(int status, String hint) {
        // Example: showStatus(161, hint) shows the check image, hides the others and queues a
        // close at 2000 ms. A call with 163 before then removes that close and keeps the dialog
        // open.
        if (status == 161) {
            this.findViewById(R.id.img_loading_right).setVisibility(View.VISIBLE);
            this.findViewById(R.id.img_loading_wrong).setVisibility(View.GONE);
            this.findViewById(R.id.probar_loading).setVisibility(View.GONE);
        } else if (status == 162) {
            this.findViewById(R.id.img_loading_right).setVisibility(View.GONE);
            this.findViewById(R.id.img_loading_wrong).setVisibility(View.VISIBLE);
            this.findViewById(R.id.probar_loading).setVisibility(View.GONE);
        } else if (status == 163) {
            this.findViewById(R.id.img_loading_right).setVisibility(View.GONE);
            this.findViewById(R.id.img_loading_wrong).setVisibility(View.GONE);
            this.findViewById(R.id.probar_loading).setVisibility(View.VISIBLE);
        } else {
            this.findViewById(R.id.img_loading_right).setVisibility(View.GONE);
            this.findViewById(R.id.img_loading_wrong).setVisibility(View.GONE);
            this.findViewById(R.id.probar_loading).setVisibility(View.GONE);
        }

        // A close queued by an earlier status is dropped, so only the latest status decides.
        this.dismissHandler.removeMessages(21);
        if (status != 163) {   // 除了Loading状态外，其余状态下2秒后自动消失
            this.dismissHandler.sendEmptyMessageDelayed(21, 2000L);   // 21为自动关闭消息
        }

        // The hint is updated on every call, whatever the status code.
        this.loadingHint.setText(hint);
    }

    @Override
    public void cancel() {
        // Clearing every pending message first means a queued auto-close cannot fire after the
        // dialog has been cancelled.
        this.dismissHandler.removeCallbacksAndMessages(null);
        super.cancel();
    }

    // 拦截返回键，不关闭对话框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is consumed. Repeat events from a held key go to the default Dialog
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
