/*
 * The title is applied in onActivityCreated, after the activity and its action bar exist. By
 * default the hooks give no title and report that the fragment is not a sub fragment.
 */
package com.privetix.universaltemplate.show.fragment;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.privetix.base.clean.show.fragment.BaseMVPFragment;
import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.xifenapp.show.activity.base.XifenBaseActivity;

/**
 * Fragment of a screen of the app. A fragment that fills its activity sets the action bar title
 * from getActionBarTitle(); a sub fragment (a page of another screen) leaves it.
 */
public abstract class BaseFragment<V extends BaseView, D> extends BaseMVPFragment<V, D> {

    /**
     * The injection component of the hosting activity.
     */
    public Object getActivityComponent() {
        // The host is cast, so this works only inside a XifenBaseActivity; any other host throws
        // ClassCastException.
        return ((XifenBaseActivity) getActivity()).getActivityComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // A missing title, a sub fragment or an activity without an action bar each leave the
        // title alone; the cast above still requires an AppCompatActivity host.
        if (!isSubFragment() && getActionBarTitle() != null && actionBar != null) {
            actionBar.setTitle(getActionBarTitle());
        }
    }

    protected boolean isSubFragment() {
        return false;
    }

    protected String getActionBarTitle() {
        return null;
    }
}
