/*
 * Forwards a cell tap to the binder's listener as a text click. The delete flag passes through, so
 * the listener chooses between inserting and deleting.
 */
package com.privetix.aipaikeyboard.emoticon;

import android.view.View;

import com.privetix.aipaikeyboard.common.Constants;

class EmoticonItemClickListener implements View.OnClickListener {
    final EmoticonBinder binder;
    final sj.keyboard.data.a_2 item;
    final boolean isDelete;

    EmoticonItemClickListener(EmoticonBinder binder, sj.keyboard.data.a_2 item, boolean isDelete) {
        this.binder = binder;
        this.item = item;
        this.isDelete = isDelete;
    }

    @Override
    public void onClick(View v) {
        // With a null listener the tap does nothing.
        if (binder.listener != null) {
            binder.listener.a(item, Constants.EMOTICON_CLICK_TEXT, isDelete);
        }
    }
}
