package com.privetix.aipaibase.video.show.activity.base;

import com.privetix.xifenapp.show.activity.base.XifenBaseActivity;

/**
 * Base of the video screens: an AppCompatActivity with the app's injection component.
 */
public class BaseAppCompatActivity extends XifenBaseActivity {
}
