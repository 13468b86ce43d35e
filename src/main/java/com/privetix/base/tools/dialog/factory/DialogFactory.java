/*
 * Creates CustomDialog instances in three shapes: a confirm dialog, a single-button tip and a
 * confirm dialog with custom button backgrounds. Each is shown at once through show and returned,
 * so the caller can dismiss or change it later.
 */
package com.privetix.base.tools.dialog.factory;

import android.content.Context;

import com.privetix.base.tools.dialog.custom.CustomDialog;
import com.privetix.base.tools.dialog.listener.DialogClickListener;

/** Builds and shows the app's plain dialogs; reached through getDialogManager(). */
public class DialogFactory {

    /** Message with a left and a right button. */
    public CustomDialog showConfirmDialog(Context context, String message, String leftText, String rightText,
                                          DialogClickListener listener) {
        // A null title makes CustomDialog hide the title view.
        return showConfirmDialog(context, null, message, leftText, rightText, listener);
    }

    /** Title (none when null), message, left (cancel) and right (sure) buttons. */
    public CustomDialog showConfirmDialog(Context context, String title, String message, String leftText,
                                          String rightText, DialogClickListener listener) {
        return show(new CustomDialog(context, title, message, leftText, rightText, listener));
    }

    /** Message with one button that only closes the dialog. */
    public CustomDialog showTipDialog(Context context, CharSequence message, CharSequence buttonText, int buttonBgRes) {
        // Null left text hides the left button, and the null listener leaves the right button only
        // closing the dialog.
        CustomDialog dialog = new CustomDialog(context, null, message, null, buttonText, null);
        // Zero for the left background keeps its default; that button is hidden anyway.
        dialog.setButtonBackgrounds(0, buttonBgRes);
        return show(dialog);
    }

    /** Confirm dialog whose buttons get the given backgrounds. */
    public CustomDialog showStyledDialog(Context context, CharSequence message, CharSequence leftText,
                                         CharSequence rightText, int leftBgRes, int rightBgRes,
                                         DialogClickListener listener) {
        CustomDialog dialog = new CustomDialog(context, null, message, leftText, rightText, listener);
        // A zero for either resource keeps that button's plain background.
        dialog.setButtonBackgrounds(leftBgRes, rightBgRes);
        return show(dialog);
    }

    private static CustomDialog show(CustomDialog dialog) {
        // Shown before being returned, so every factory method hands back a visible dialog.
        dialog.show();
        return dialog;
    }
}
