/*
 * show() loops over all children, so any child beyond the third is also hidden whenever a state is
 * shown. Each hide method touches only its own child, which can leave all three hidden.
 */
package com.privetix.base.clean.show.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The loading, empty and error states of a screen: its first, second and third child. Showing one
 * state hides the others.
 */
public class StatusLayout extends FrameLayout {

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        show(0);
    }

    /**
     * getChildAt returns null for a missing child, so with fewer than three children the hide
     * calls throw.
     */
    public void hideLoading() {
        getChildAt(0).setVisibility(GONE);
    }

    public void showEmpty() {
        show(1);
    }

    public void hideEmpty() {
        getChildAt(1).setVisibility(GONE);
    }

    public void showError() {
        show(2);
    }

    public void hideError() {
        getChildAt(2).setVisibility(GONE);
    }

    private void show(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == state ? VISIBLE : GONE);
        }
    }
}
