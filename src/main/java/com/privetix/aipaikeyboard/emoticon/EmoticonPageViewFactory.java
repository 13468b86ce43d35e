/*
 * Builds the view for one emoticon page on first request and caches it on the page entity, so each
 * entity gets one grid and one adapter.
 */
package com.privetix.aipaikeyboard.emoticon;

import android.view.View;
import android.view.ViewGroup;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.widget.EmoticonPageView;

final class EmoticonPageViewFactory implements sj.keyboard.b.d<EmoticonPageEntity> {
    final sj.keyboard.b.a_2 listener;

    EmoticonPageViewFactory(sj.keyboard.b.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public View a(ViewGroup parent, int position, EmoticonPageEntity item) {
        // Only a page without a cached view builds one; later calls return the stored view.
        if (item.e() == null) {
            final EmoticonPageView pageView = new EmoticonPageView(parent.getContext());
            pageView.setNumColumns(item.c());
            // The view is stored before the adapter is made, so if adapter setup throws, the page
            // keeps an empty grid and is never rebuilt.
            item.a(pageView);
            try {
                sj.keyboard.a.a_2 emoticonPageAdapter = new sj.keyboard.a.a_2<>(parent.getContext(), item, listener);
                emoticonPageAdapter.a(1.8);
                // Each page gets its own binder, and all of them share one input listener.
                emoticonPageAdapter.a(EmoticonsHelper.createEmoticonBinder(listener));
                pageView.getEmoticonsGridView().setAdapter(emoticonPageAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return item.e();
    }
}
