/*
 * Turns bracketed codes such as "[abc]" into image spans, mapping each code to a drawable id
 * through EmoticonsData.emoticonMap. The instance method a(...) works on an EditText: it removes
 * existing a_2 spans from the changed offset onward and rescans that tail, reusing the first icon
 * size it measured. The static processSpans applies the same matching to any text, either through
 * setIconSpan or through an optional extension handler. setIconSpan does the sizing and span
 * attachment for both paths.
 */
package com.privetix.aipaikeyboard.common.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.EditText;

import com.privetix.aipaikeyboard.emoticon.EmoticonsData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sj.keyboard.b.c_2;

/**
 * 表情文字正则替换span处理器
 */
public class EmoticonSpanProcessor extends c_2 {

    /**
     * Matches one or more letters, digits or underscores inside square brackets, so "[abc_1]"
     * matches, while "[a-b]" and "[]" do not.
     */
    public static final Pattern EMOTICON_PATTERN =
            Pattern.compile("\\[[a-zA-Z_0-9]+\\]");

    public static Matcher matchEmoticons(CharSequence text) {
        return EMOTICON_PATTERN.matcher(text);
    }

    /**
     * -1 means not measured yet; the first EditText seen sets it, and later calls keep that value.
     */
    private int lastIconSize = -1;


    @Override
    public void a(EditText editText, CharSequence s, int start, int before, int count) {
        lastIconSize = lastIconSize == -1 ? sj.keyboard.utils.a_2.a(editText) : lastIconSize;
        // Removes spans from start to the end of the text, not just the count changed chars,
        // because the rescan below covers that whole tail.
        removeSpans(editText.getText(), start, s.toString().length());
        // Match offsets in this substring are relative; adding start maps them back, e.g. start 5
        // and a match at 0..6 give a span at 5..11.
        String text = s.toString().substring(start, s.toString().length());
        Matcher m = matchEmoticons(text);
        while (m.find()) {
            String code = m.group();
            Integer drawable = EmoticonsData.emoticonMap.get(code);
            if (drawable != null) {
                int imgId = drawable;
                // Ids of zero or below are skipped.
                if (imgId > 0) {
                    setIconSpan(editText.getContext(), editText.getText(), imgId, lastIconSize, m.start() + start, m.end() + start);
                }
            }
        }
    }

    /**
     * Matches against source but sets spans on content, so both must share offsets. When
     * extendEmoticon is set, it gets the id as a string and the imgId > 0 check is not applied.
     */
    public static Spannable processSpans(Context context, Spannable content, CharSequence source, int iconSize, com.sj.emoji.c_2 extendEmoticon) {
        Matcher m = matchEmoticons(source);
        while (m.find()) {
            String code = m.group();
            Integer drawable = EmoticonsData.emoticonMap.get(code);
            if (drawable != null) {
                int imgId = drawable;
                if (extendEmoticon == null) {
                    if (imgId > 0) {
                        setIconSpan(context, content, imgId, iconSize, m.start(), m.end());
                    }
                } else {
                    extendEmoticon.a(context, content, "" + imgId, iconSize, m.start(), m.end());
                }
            }
        }
        return content;
    }

    private void removeSpans(Spannable spannable, int start, int end) {
        // An empty range has nothing to remove.
        if (start == end) {
            return;
        }
        sj.keyboard.widget.a_2[] spans = spannable.getSpans(start, end, sj.keyboard.widget.a_2.class);
        for (sj.keyboard.widget.a_2 span : spans) {
            spannable.removeSpan(span);
        }
    }

    public static void setIconSpan(Context context, Spannable content, int resId, int iconSize, int start, int end) {
        // A null drawable leaves the range as plain text.
        Drawable d = c_2.a(context, resId);
        if (d != null) {
            // -1 keeps the drawable's own size; any other value makes a square of that size, e.g.
            // 48 gives bounds 0,0,48,48.
            if (iconSize == -1) {
                iconSize = d.getIntrinsicHeight();
                d.setBounds(0, 0, d.getIntrinsicWidth(), iconSize);
            } else {
                d.setBounds(0, 0, iconSize, iconSize);
            }
            sj.keyboard.widget.a_2 span = new sj.keyboard.widget.a_2(d);
            // With INCLUSIVE_EXCLUSIVE, text typed at the span's start joins the span, and text
            // typed at its end does not.
            content.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

}
