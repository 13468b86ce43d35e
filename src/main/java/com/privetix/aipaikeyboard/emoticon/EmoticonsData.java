/*
 * Fills emoticonMap once at class load with thirty codes, "[o_exp01]" to "[o_exp30]". Each code
 * maps to the drawable with the same number, in ascending order.
 */
package com.privetix.aipaikeyboard.emoticon;

import com.privetix.aipaikeyboard.R;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 表情编码与图片的对应表，顺序即面板顺序
 */
public class EmoticonsData {
    public static final Map<String, Integer> emoticonMap = new LinkedHashMap<>();

    static {
        int[] ids = {
                R.drawable.o_exp01, R.drawable.o_exp02, R.drawable.o_exp03, R.drawable.o_exp04, R.drawable.o_exp05,
                R.drawable.o_exp06, R.drawable.o_exp07, R.drawable.o_exp08, R.drawable.o_exp09, R.drawable.o_exp10,
                R.drawable.o_exp11, R.drawable.o_exp12, R.drawable.o_exp13, R.drawable.o_exp14, R.drawable.o_exp15,
                R.drawable.o_exp16, R.drawable.o_exp17, R.drawable.o_exp18, R.drawable.o_exp19, R.drawable.o_exp20,
                R.drawable.o_exp21, R.drawable.o_exp22, R.drawable.o_exp23, R.drawable.o_exp24, R.drawable.o_exp25,
                R.drawable.o_exp26, R.drawable.o_exp27, R.drawable.o_exp28, R.drawable.o_exp29, R.drawable.o_exp30};
        for (int i = 0; i < ids.length; i++) {
            // i starts at 0, so the number is i + 1, padded to two digits: i = 0 gives "[o_exp01]"
            // with ids[0]. Locale.US keeps the digits ASCII whatever the device locale, so the
            // codes always match the drawable names.
            emoticonMap.put(String.format(Locale.US, "[o_exp%02d]", i + 1), ids[i]);
        }
    }
}
