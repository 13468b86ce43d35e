// Stands in for the emoji add-on's EmojiDisplayListener.
package com.sj.emoji;

import android.content.Context;
import android.text.Spannable;

public interface c_2 {
    void a(Context context, Spannable spannable, String emojiKey, int fontSize, int start, int end);
}
