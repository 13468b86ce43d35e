/*
 * Click handler for the user-info row: it logs a click event through ApMobileSDK, then asks the
 * adapter's callback to open comment input with no target comment.
 */
package com.privetix.aipaibase.video.show.action;

import android.view.View;

import com.privetix.aprsdk.ApMobileSDK;

class CallbackClickListener implements View.OnClickListener {
    final VideoDetailAdapter adapter;

    CallbackClickListener(VideoDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ApMobileSDK.newInstance()
                .clickEvent("60000181");
        adapter.callback.showCommentInput(null);
    }
}
