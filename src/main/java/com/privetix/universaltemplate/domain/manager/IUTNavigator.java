package com.privetix.universaltemplate.domain.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.privetix.universaltemplate.domain.model.itemview.UTUserVideoViewModel;

/**
 * Opens the app's screens.
 */
public interface IUTNavigator {

    /**
     * Opens the fragment of the given class name, with args as its arguments, in a screen of its own.
     */
    void startUTFragmentActivity(Context context, String fragmentName, Bundle args);

    /**
     * As above, for a result to activity under requestCode.
     */
    void startUTFragmentActivity(Activity activity, String fragmentName, Bundle args, int requestCode, Bundle options);

    /**
     * Opens the main screen on the tab at index.
     */
    void startMainActivity(Context context, int index);

    /**
     * Opens the forgot-password screen.
     */
    void openResetPassword(Activity activity);

    /**
     * Opens the video page of the model's card.
     */
    void startVideoActivity(Context context, UTUserVideoViewModel model);

    /**
     * Opens the zone of the user bid.
     */
    void openUserSpace(Context context, String bid);
}
