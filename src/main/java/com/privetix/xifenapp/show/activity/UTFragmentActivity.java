/*
 * A generic container activity: it creates the fragment named in its intent and places it in its
 * single container.
 */
package com.privetix.xifenapp.show.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.base.XifenBaseActivity;

/**
 * Hosts any fragment, named by class in {@link #EXTRA_FRAGMENT}, with the arguments in
 * {@link #EXTRA_ARGS}.
 */
public class UTFragmentActivity extends XifenBaseActivity {

    public static final String EXTRA_FRAGMENT = "fragment_name";
    public static final String EXTRA_ARGS = "fragment_args";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ut_fragment);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment, and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                    getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().add(R.id.ut_fragment_container, fragment).commit();
        }
    }
}
