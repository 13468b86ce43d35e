package com.privetix.xifenapp.inject.component;

import android.app.Activity;

/**
 * The activity component, written by hand in the style of the generated factories and injectors it
 * calls.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  private final Activity activity;

  public ActivityComponentImpl(Activity activity) {
    this.activity = activity;
  }
}
