// Stands in for the emoticon keyboard library's text filter of the edit box.
package sj.keyboard.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;

public abstract class c_2 {
    /** Runs on each text change of the edit box. */
    public abstract void a(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);

    public static Drawable a(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
