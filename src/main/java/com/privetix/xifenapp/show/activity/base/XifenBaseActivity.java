package com.privetix.xifenapp.show.activity.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's own activities.
 */
public class XifenBaseActivity extends AppCompatActivity {
}
