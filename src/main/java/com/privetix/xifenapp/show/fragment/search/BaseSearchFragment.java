/*
 * Base for the search fragments; it gives initData an empty body so subclasses need not supply
 * one.
 */
package com.privetix.xifenapp.show.fragment.search;

import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.universaltemplate.show.fragment.BaseFragment;

/**
 * Base of the search screens.
 */
public abstract class BaseSearchFragment<V extends BaseView, D> extends BaseFragment<V, D> {

    @Override
    protected void initData() {
    }
}
