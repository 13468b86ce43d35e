/*
 * Handles taps on the popup "more" menu by position, sends a click event, opens the home screen or
 * the feedback screen, and then closes the popup.
 */
package com.privetix.aipaibase.video.show.activity.video;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.base.util.LogUtil;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final VideoDetailActivity activity;
    final PopupWindow popupWindow;


    MenuItemClickListener(VideoDetailActivity activity, PopupWindow window) {
        this.activity = activity;
        this.popupWindow = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.trace();
        // Positions are tied to menu order: 0 opens home and 1 opens feedback. Any other position
        // only dismisses the popup.
        switch (position) {
            case  0:
                ApMobileSDK.newInstance().clickEvent("60000170");
                activity.openHome();
                break;
            case 1:
                ApMobileSDK.newInstance().clickEvent("60000171");
                FeedbackLauncher.launchFeedback(activity);
                break;
        }
        // Runs after every branch, so the popup closes even for an unhandled position.
        popupWindow.dismiss();
    }
}
