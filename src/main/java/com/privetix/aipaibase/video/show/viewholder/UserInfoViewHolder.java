/*
 * Inflates the comment header row and shows the comment count taken from the entity. The root and
 * avatar views are public and are not bound here, so loading the avatar and handling taps on the
 * row are left to whoever holds the holder.
 */
package com.privetix.aipaibase.video.show.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;

/**
 * Row 262, the comment head: the comment count and the own avatar beside the "write" prompt.
 */
public class UserInfoViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public ImageView avatarView;
    private final TextView countView;

    public UserInfoViewHolder(Activity activity, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_video_detail_comment_head, parent, false));
        rootView = itemView;
        avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
        countView = (TextView) itemView.findViewById(R.id.tv_comment_num);
    }

    public void bind(VideoDetailEntity entity) {
        // The count goes inside brackets after a fixed label, so a commentNum of 12 shows as the
        // label followed by "(12)".
        countView.setText("评论 (" + entity.videoCommentHead.commentNum + ")");
    }
}
