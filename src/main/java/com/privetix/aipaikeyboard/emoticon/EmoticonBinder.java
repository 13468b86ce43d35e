/*
 * Binds one cell of an emoticon page. It sets the cell background, loads the delete icon or the
 * emoticon image into the cell's image view, and attaches a click listener that forwards the item
 * to the shared input listener.
 */
package com.privetix.aipaikeyboard.emoticon;

import android.view.ViewGroup;

import com.privetix.aipaikeyboard.R;

import java.io.IOException;

final class EmoticonBinder implements sj.keyboard.b.b_2<Object> {
    final sj.keyboard.b.a_2 listener;

    EmoticonBinder(sj.keyboard.b.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void a(int position, ViewGroup parent, sj.keyboard.a.a_2.a_3 viewHolder, Object bean, boolean isDelBtn) {
        // The cast requires bean to be an a_2 item or null.
        sj.keyboard.data.a_2 emoticonBean = (sj.keyboard.data.a_2) bean;
        // A null bean in a cell that is not the delete button is left unbound and gets no click
        // listener.
        if (emoticonBean != null || isDelBtn) {
            viewHolder.b.setBackgroundResource(R.drawable.bg_emoticon);
            if (isDelBtn) {
                viewHolder.c.setImageResource(R.drawable.icon_del);
            } else {
                try {
                    sj.keyboard.utils.imageloader.a_2.a(viewHolder.c.getContext()).a(emoticonBean.a(), viewHolder.c);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            viewHolder.a.setOnClickListener(new EmoticonItemClickListener(this, emoticonBean, isDelBtn));
        }
    }
}
