/*
 * Base for activities that act as their own presenter view. getContext returns the activity
 * itself, so presenters reach a Context through the view.
 */
package com.privetix.aipaibase.video.show.activity.base;

import android.content.Context;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * An activity that is the view V of its presenter.
 */
public abstract class PresenterActivity<V extends BaseView> extends BaseSherlockFragmentActivity implements BaseView {

    @Override
    public Context getContext() {
        return this;
    }
}
