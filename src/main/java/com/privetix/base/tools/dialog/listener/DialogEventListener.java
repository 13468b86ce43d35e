/*
 * Callbacks for the stages of a dialog's life, one method per stage.
 */
package com.privetix.base.tools.dialog.listener;

/** A dialog's life: shown, cancelled (Back or outside touch, followed by dismissed), dismissed. */
public interface DialogEventListener {

    void onShown();

    void onCanceled();

    void onDismissed();
}
