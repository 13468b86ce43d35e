/*
 * Sends a synthetic KEYCODE_DEL key-down straight to the EditText's onKeyDown, so the view's own
 * delete handling decides what one deletion removes.
 */
package com.privetix.aipaikeyboard.common;

import android.view.KeyEvent;
import android.widget.EditText;

public class BaseEmoticonsHelper {

    /**
     * Deletes one unit before the cursor as the delete key does: one character, or a whole
     * emoticon image.
     */
    public static void delete(EditText editText) {
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}
