// Stand-in for the outside utility kit (com.chalk): toast helper.
package com.chalk.kit.ui.toast;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    /** Shows the text as a short toast. */
    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
