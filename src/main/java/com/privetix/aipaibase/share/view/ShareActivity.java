/*
 * Shows the share sheet as a full-width window pinned to the bottom and acts on its buttons.
 * onCreate reads the content type and entity from the intent, builds the UmShareEntity once, and
 * binds the sheet's clicks back to this activity. A platform click hands that entity to
 * ShareDialogs.shareToPlatform, with this activity as the outcome listener. Success, error, cancel
 * and close all call finish, so every share attempt ends the screen.
 */
package com.privetix.aipaibase.share.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.share.constants.SharePlatform;
import com.privetix.aipaibase.share.entity.BaseShareEntity;
import com.privetix.aipaibase.share.entity.UmShareEntity;
import com.privetix.aipaibase.share.listener.ShareActionListener;
import com.privetix.aipaibase.share.listener.ShareListener;
import com.privetix.aipaibase.share.sheet.ShareDialogs;
import com.privetix.aipaibase.share.sheet.UmShareHelper;

/**
 * The share sheet as a screen, opened by ShareDialogs.launchShareActivity with a content type
 * (1 image, 2 video, 3 web page) and a BaseShareEntity. It closes when the share ends or is closed.
 */
public class ShareActivity extends Activity implements ShareActionListener, ShareListener {
    private UmShareEntity umShareEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type defaults to 3. Only type 2 picks the video layout; types 1 and 3 use the
        // same other layout.
        boolean isVideo = getIntent().getIntExtra("share_content_type", 3) == 2;
        setContentView(isVideo ? R.layout.dialog_customview_share_video : R.layout.dialog_customview_share);
        // The window spans the full width but is only as tall as its content, and the gravity on
        // the next line keeps it at the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // The extra must be present: createUmShareEntity calls getters on the entity straight
        // away.
        BaseShareEntity entity = (BaseShareEntity) getIntent().getSerializableExtra("share_content_entity");
        umShareEntity = UmShareHelper.createUmShareEntity(this, entity);
        // The decor view holds the whole inflated layout, so the sheet's buttons are found
        // wherever the chosen layout puts them.
        ShareDialogs.bindShareClicks(getWindow().getDecorView(), this);
    }

    @Override
    public void onPlatformClick(SharePlatform sharePlatform) {
        ShareDialogs.shareToPlatform(this, sharePlatform, umShareEntity, this);
    }

    @Override
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onShareSuccess() {
        finish();
    }

    @Override
    public void onShareError() {
        finish();
    }

    @Override
    public void onShareStart(SharePlatform platform) {
    }

    @Override
    public void onShareCancel() {
        finish();
    }
}
