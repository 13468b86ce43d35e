/*
 * Static helpers used in sequence: createDialog makes a dialog with the given style and content
 * layout, applyTheme recolours its layout_real view, and setDialogWidth sets its window width. The
 * latter two need a dialog whose content is already set, since they look up its view and window.
 */
package com.privetix.aipaibase.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.privetix.aipaibase.R;

/**
 * Builds and sizes the share sheet's dialog.
 */
public class ShareDialogFactory {

    public static Dialog createDialog(Context context, int styleRes, int layoutRes) {
        Dialog dialog = new Dialog(context, styleRes);
        dialog.setContentView(layoutRes);
        return dialog;
    }

    /**
     * theme is the colour of the sheet's content block; 0 keeps the layout's own.
     */
    public static void applyTheme(Dialog dialog, int theme) {
        if (theme != 0) {
            // theme is a colour value, not a resource id; the layout must contain layout_real or
            // findViewById returns null.
            dialog.findViewById(R.id.layout_real).setBackgroundColor(theme);
        }
    }

    public static void setDialogWidth(Dialog dialog, int width) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is in pixels or a LayoutParams constant such as MATCH_PARENT.
        params.width = width;
        dialog.getWindow().setAttributes(params);
    }
}
