/*
 * Nothing in this class hides it again; that takes a setVisibility call from outside.
 */
package com.privetix.base.clean.show.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Placeholder over a list: hidden while there is content, shown with its children (the empty
 * message) by showEmpty().
 */
public class StateView extends FrameLayout {

    /**
     * XML inflation calls this two-argument constructor.
     */
    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty() {
        setVisibility(VISIBLE);
    }
}
