// Stands in for the emoticon keyboard library's EmoticonsKeyboardUtils.
package sj.keyboard.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class a_2 {
    /** Line height of the view's font, the size emoticon images take. */
    public static int a(TextView textView) {
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }
}
