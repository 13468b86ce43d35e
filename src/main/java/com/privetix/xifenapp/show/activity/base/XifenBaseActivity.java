/*
 * Gives each app activity a lazily built ActivityComponent, which its fragments use for injection.
 */
package com.privetix.xifenapp.show.activity.base;

import android.support.v7.app.AppCompatActivity;

import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.inject.component.ActivityComponentImpl;

/**
 * Base of the app's own activities; it holds the injection component of their fragments.
 */
public class XifenBaseActivity extends AppCompatActivity {

    private ActivityComponent activityComponent;

    public ActivityComponent getActivityComponent() {
        // Built on the first request and kept, so every caller within one activity gets the same
        // component.
        if (activityComponent == null) {
            activityComponent = new ActivityComponentImpl(this);
        }
        return activityComponent;
    }
}
