/*
 * Static entry points that wire the emoticon keyboard together: span processors for an
 * EmoticonsEditText, an input listener for an EditText, the page set built from
 * EmoticonsData.emoticonMap, and a text renderer for a TextView. The listener from
 * createInputListener, once passed to getEmoticons, reaches every page factory and cell binder, so
 * taps on any page edit that one field.
 */
package com.privetix.aipaikeyboard.emoticon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.aipaikeyboard.common.BaseEmoticonsHelper;
import com.privetix.aipaikeyboard.common.data.EmoticonDataParser;
import com.privetix.aipaikeyboard.common.filter.EmojiSpanProcessor;
import com.privetix.aipaikeyboard.common.filter.EmoticonSpanProcessor;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonsEditText;

public class EmoticonsHelper extends BaseEmoticonsHelper {
    /**
     * When set, getEmoticons returns it and skips building; no code in this class assigns it.
     */
    public static sj.keyboard.a.b_2 sharedEmoticons;

    public static void addSpanProcessors(EmoticonsEditText editText) {
        editText.a(new EmoticonSpanProcessor());
        editText.a(new EmojiSpanProcessor());
    }

    public static sj.keyboard.b.a_2 createInputListener(final EditText editText) {
        return new EditTextInputListener(editText);
    }

    public static sj.keyboard.a.b_2 getEmoticons(Context context, sj.keyboard.b.a_2 inputListener) {
        // While sharedEmoticons is null, every call builds a fresh set and wires it to the given
        // listener.
        sj.keyboard.a.b_2 emoticons = sharedEmoticons != null ? sharedEmoticons : new sj.keyboard.a.b_2();
        if (sharedEmoticons == null) {
            initEmoticons(emoticons, context, inputListener);
        }
        return emoticons;
    }

    public static void initEmoticons(sj.keyboard.a.b_2 emoticons, Context context, sj.keyboard.b.a_2 inputListener) {
        // Configures one page set: the values 4 and 7, the entries parsed from the map, a page
        // factory holding the input listener, the delete button in last place, and a drawable URI
        // for o_exp01.
        emoticons.b(new sj.keyboard.data.b_2.a_2<Object>()
                        .a(4)
                        .b(7)
                        .a(EmoticonDataParser.parse(EmoticonsData.emoticonMap))
                        .a(new EmoticonPageViewFactory(inputListener))
                        .a(EmoticonPageEntity.DelBtnStatus.LAST)
                        .a(false)
                        .a(ImageBase.Scheme.DRAWABLE.toUri("o_exp01"))
                        .a()
        );
    }

    public static sj.keyboard.b.b_2<Object> createEmoticonBinder(sj.keyboard.b.a_2 inputListener) {
        return new EmoticonBinder(inputListener);
    }

    public static void displayText(TextView textView, CharSequence source, Spannable customSpan) {
        if (customSpan == null) {
            // Without a caller span, a builder copy of source is used, so the offsets found in
            // source fit the span target.
            customSpan = new SpannableStringBuilder(source);
        }
        Spannable spanContent = EmoticonSpanProcessor.processSpans(textView.getContext(), customSpan,
                source, sj.keyboard.utils.a_2.a(textView), null);
        // Works on customSpan, the same object processSpans returned, so both kinds of span end up
        // in the text set below.
        com.sj.emoji.b_2.a(textView.getContext(), customSpan, source, sj.keyboard.utils.a_2.a(textView));
        textView.setText(spanContent);
    }
}
