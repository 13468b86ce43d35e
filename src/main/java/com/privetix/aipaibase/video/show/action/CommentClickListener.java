/*
 * Span-click handler for a top-level comment's text: it toggles the row's selection using the
 * holder's commentToggle, and passes true so the adapter records that the selection came from the
 * comment toggle.
 */
package com.privetix.aipaibase.video.show.action;

import com.privetix.aipaibase.video.domain.entity.IClickSpanListener;
import com.privetix.aipaibase.video.show.viewholder.CommentViewHolder;

class CommentClickListener implements IClickSpanListener {
    final VideoDetailAdapter adapter;
    final int position;
    final CommentViewHolder holder;

    CommentClickListener(VideoDetailAdapter adapter, int position, CommentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick() {
        adapter.toggleChecked(position, holder.commentToggle, true);
    }
}
