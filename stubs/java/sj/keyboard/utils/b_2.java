// Stands in for the emoticon keyboard library's trace log.
package sj.keyboard.utils;

import android.util.Log;

public class b_2 {
    public static void a(String message) {
        Log.d("EmoticonsKeyBoard", message);
    }
}
