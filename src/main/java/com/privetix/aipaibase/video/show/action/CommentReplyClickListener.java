/*
 * Span-click handler for the reply nested under a comment: it toggles the row's selection using
 * the holder's replyToggle, and passes false so the adapter records that the selection did not
 * come from the comment toggle.
 */
package com.privetix.aipaibase.video.show.action;

import com.privetix.aipaibase.video.domain.entity.IClickSpanListener;
import com.privetix.aipaibase.video.show.viewholder.CommentViewHolder;

class CommentReplyClickListener implements IClickSpanListener {
    final VideoDetailAdapter adapter;
    final int position;
    final CommentViewHolder holder;

    CommentReplyClickListener(VideoDetailAdapter adapter, int position, CommentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public void onClick() {
        adapter.toggleChecked(position, holder.replyToggle, false);
    }
}
