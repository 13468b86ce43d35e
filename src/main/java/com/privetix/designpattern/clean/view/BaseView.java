/*
 * Contract for a view that supplies its Context to a presenter.
 */
package com.privetix.designpattern.clean.view;

import android.content.Context;

/**
 * A screen a presenter drives.
 */
public interface BaseView {

    Context getContext();
}
