/*
 * Receives which of a two-button dialog's buttons was clicked.
 */
package com.privetix.base.tools.dialog.listener;

/** Clicks on a two-button dialog; the dialog is closed before either is called. */
public interface DialogClickListener {

    void onClickLeft();

    void onClickRight();
}
