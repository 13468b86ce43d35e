/*
 * Turns navigation requests from the template screens into intents. Every fragment screen opens
 * inside UTFragmentActivity, which receives the fragment class name and its argument bundle as
 * extras through fragmentIntent. The main screen and video playback go to their own targets, while
 * login and the user space reuse the fragment path. The Context overload starts a plain activity;
 * the Activity overload starts one for a result.
 */
package com.privetix.xifenapp.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.universaltemplate.domain.manager.IUTNavigator;
import com.privetix.universaltemplate.domain.model.itemview.UTUserVideoViewModel;
import com.privetix.xifenapp.show.activity.MainActivity;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;
import com.privetix.xifenapp.show.fragment.account.ForgotPasswordFragment;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
import com.privetix.xifenapp.show.fragment.zone.MyZoneFragment;

/**
 * The app's one navigator.
 */
public class AppNavigator implements IUTNavigator {

    @Override
    public void startUTFragmentActivity(Context context, String fragmentName, Bundle args) {
        Intent intent = fragmentIntent(context, fragmentName, args);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context such as the application; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void startUTFragmentActivity(Activity activity, String fragmentName, Bundle args, int requestCode, Bundle options) {
        // The result comes back to this activity's onActivityResult under requestCode.
        activity.startActivityForResult(fragmentIntent(activity, fragmentName, args), requestCode, options);
    }

    @Override
    public void startMainActivity(Context context, int index) {
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, drops the screens above it and
        // hands it the new index, instead of stacking a second copy.
        Intent intent = new Intent(context, MainActivity.class).putExtra(MainActivity.EXTRA_INDEX, index)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openResetPassword(Activity activity) {
        // Takes the Activity overload with request code 0 and no options, so the reset screen is
        // started for a result.
        startUTFragmentActivity(activity, ForgotPasswordFragment.class.getName(), null, 0, null);
    }

    @Override
    public void startVideoActivity(Context context, UTUserVideoViewModel model) {
        FeedbackLauncher.openVideo(context, model.getCard().getId());
    }

    @Override
    public void openUserSpace(Context context, String bid) {
        Bundle args = new Bundle();
        args.putString("bid", bid);
        // Takes the Context overload, so a non-activity context still works through the new-task
        // flag.
        startUTFragmentActivity(context, MyZoneFragment.class.getName(), args);
    }

    @Override
    public void startLogin(Context context) {
        startUTFragmentActivity(context, LoginFragment.class.getName(), null);
    }

    private static Intent fragmentIntent(Context context, String fragmentName, Bundle args) {
        return new Intent(context, UTFragmentActivity.class)
                .putExtra(UTFragmentActivity.EXTRA_FRAGMENT, fragmentName)
                .putExtra(UTFragmentActivity.EXTRA_ARGS, args);
    }
}
