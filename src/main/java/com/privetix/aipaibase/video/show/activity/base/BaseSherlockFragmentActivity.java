/*
 * Base activity that logs parts of its lifecycle, shows no options menu, consumes the hardware
 * menu key, and ends the whole process when a child activity started with request code 4230
 * returns RESULT_OK. A Handler created with the activity posts delayed work, and onDestroy clears
 * that work so it does not run after the activity is gone.
 */
package com.privetix.aipaibase.video.show.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;

import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.base.util.LogUtil;

public class BaseSherlockFragmentActivity extends BaseAppCompatActivity {
    private Context activity;
    private boolean exitFlag = false;
    /**
     * Created during construction with no Looper argument, so it binds to the thread that builds
     * the activity and runs posted work there.
     */
    private Handler handler = new Handler();
    private int menuCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is displayed.
        return false;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Called when the activity is starting.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    public void openHome() {
        // Passes 0 and null to the launcher; the meaning of these arguments lies in
        // FeedbackLauncher.
        FeedbackLauncher.launch(this, 0, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.log("onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.log("onDestroy");
        // Drops any pending markExit post so it cannot fire after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.log("onKeyDown----keycode = " + keyCode + " (menu=82) ");
        // The menu key is consumed: exitFlag is cleared now and set to true 200 ms later by the
        // posted markExit.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            exitFlag = false;
            handler.postDelayed(() -> markExit(), 200);
            LogUtil.log("line------------333");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void markExit() {
        exitFlag = true;
    }

    protected void exitApp() {
        LogUtil.trace();
        // The SDK is shut down first, because killProcess ends the process with no further
        // lifecycle callbacks.
        ApMobileSDK.newInstance().quit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4230 && resultCode == RESULT_OK) {
            exitApp();
        }
    }

}
