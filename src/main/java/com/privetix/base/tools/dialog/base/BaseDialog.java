/*
 * Removes the title feature in the constructor, before any content is set, and installs show,
 * cancel and dismiss listeners that forward to one replaceable DialogEventListener.
 */
package com.privetix.base.tools.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.privetix.base.tools.dialog.listener.DialogEventListener;

/** A dialog without a title bar that reports its life to one DialogEventListener. */
public class BaseDialog extends Dialog {
    private DialogEventListener eventListener;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The lambdas read eventListener when they fire, so a listener set later still gets
        // events; a cancel reports onCanceled and then onDismissed.
        setOnShowListener(d -> {
            if (eventListener != null) eventListener.onShown();
        });
        setOnCancelListener(d -> {
            if (eventListener != null) eventListener.onCanceled();
        });
        setOnDismissListener(d -> {
            if (eventListener != null) eventListener.onDismissed();
        });
    }

    public void setOnDialogEventListener(DialogEventListener listener) {
        this.eventListener = listener;
    }
}
