// Stands in for the emoji add-on's EmojiDisplay (unicode emoji shown as images).
package com.sj.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class b_2 {
    /**
     * Puts an image span on each emoji of the text that has a drawable named "emoji_0x" + its code
     * point in hex and no image yet; the spannable is changed in place.
     */
    public static Spannable a(Context context, Spannable spannable, CharSequence text, int fontSize) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = Character.codePointAt(text, i);
            int end = i + Character.charCount(codePoint);
            boolean emoji = codePoint >= 0x1F000 || (codePoint >= 0x2600 && codePoint <= 0x27BF);
            if (emoji && spannable.getSpans(i, end, ImageSpan.class).length == 0) {
                int id = context.getResources().getIdentifier("emoji_0x" + Integer.toHexString(codePoint),
                        "drawable", context.getPackageName());
                if (id != 0) {
                    Drawable d = ContextCompat.getDrawable(context, id);
                    d.setBounds(0, 0, fontSize, fontSize);
                    spannable.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            i = end;
        }
        return spannable;
    }
}
