// Stands in for the emoticon keyboard library's EmoticonSpan.
package sj.keyboard.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class a_2 extends ImageSpan {
    public a_2(Drawable drawable) {
        super(drawable, ALIGN_BOTTOM);
    }
}
