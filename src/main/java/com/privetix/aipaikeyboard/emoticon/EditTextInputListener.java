/*
 * Receives emoticon grid clicks and applies them to one EditText. A delete click goes to
 * BaseEmoticonsHelper.delete, and a text click inserts the item's text at the cursor.
 */
package com.privetix.aipaikeyboard.emoticon;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.privetix.aipaikeyboard.common.BaseEmoticonsHelper;
import com.privetix.aipaikeyboard.common.Constants;

final class EditTextInputListener implements sj.keyboard.b.a_2 {
    final EditText editText;

    EditTextInputListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void a(Object item, int actionType, boolean isDel) {
        if (isDel) {
            BaseEmoticonsHelper.delete(this.editText);
        } else if (item != null && actionType == Constants.EMOTICON_CLICK_TEXT) {
            String content = null;
            if (item instanceof com.sj.emoji.a_2) {
                content = ((com.sj.emoji.a_2) item).a;
            } else if (item instanceof sj.keyboard.data.a_2) {
                content = ((sj.keyboard.data.a_2) item).b();
            }
            if (!TextUtils.isEmpty(content)) {
                // Inserts at the selection start, so a selected range is kept and the new text
                // goes in front of it.
                int index = this.editText.getSelectionStart();
                Editable editable = this.editText.getText();
                editable.insert(index, content);
            }
        }
    }
}
