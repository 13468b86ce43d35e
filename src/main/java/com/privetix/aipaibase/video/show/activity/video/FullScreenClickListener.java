/*
 * Toggles the video player between full-screen and normal display when its full-screen control is
 * clicked. Landscape videos switch by setting or clearing the window's FULLSCREEN flag and forcing
 * landscape or portrait orientation. Portrait videos switch through the activity's own
 * enterFullScreen and exitFullScreen.
 */
package com.privetix.aipaibase.video.show.activity.video;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.playerpage.view.component.cleanView.playerControl.PlayerControl;

class FullScreenClickListener implements PlayerControl.FullScreenListener {

    final VideoDetailActivity activity;

    FullScreenClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullScreenClick(View view) {
        ApMobileSDK.newInstance().clickEvent("60000101");
        // Leaving full screen: a landscape video goes back to portrait orientation with the status
        // bar shown again.
        if(activity.playerControl.isFullScreen()){
            if (activity.playerControl.isLandscapeVideo()) {
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                activity.exitFullScreen();
            }
        }else{
            // Entering full screen: a landscape video hides the status bar and rotates to
            // landscape, while a portrait video keeps its orientation.
            if (activity.playerControl.isLandscapeVideo()) {
                activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else{
                activity.enterFullScreen();
            }
        }
    }
}
