/*
 * Passes each text change of an EditText to com.sj.emoji.b_2.a with the view's context, its
 * current text, s and sj.keyboard.utils.a_2.a of the view.
 */
package com.privetix.aipaikeyboard.common.filter;

import android.widget.EditText;

import sj.keyboard.b.c_2;

/**
 * 表情符号（emoji）span处理器
 */
public class EmojiSpanProcessor extends c_2 {

    @Override
    public void a(EditText editText, CharSequence s, int start, int before, int count) {
        com.sj.emoji.b_2.a(editText.getContext(), editText.getText(), s, sj.keyboard.utils.a_2.a(editText));
    }
}
