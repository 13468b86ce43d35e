/*
 * Fills the uploader header row from the entity's user info and head text. Views are found once in
 * the constructor, and bind sets every field each time, so a recycled row shows only current data.
 * The root, follow and download views are public and get no listeners here, so click handling is
 * left to whoever holds the holder.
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
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailNetEntity;
import com.privetix.aipaibase.video.util.ImageOptions;

/**
 * Row 256, the cover header: the uploader, fans, the head text, follow and download buttons.
 */
public class FollowViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public View followButton;
    public View downloadButton;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView fansView;
    private final TextView headTextView;

    public FollowViewHolder(Activity activity, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_video_detail_follow, parent, false));
        rootView = itemView;
        followButton = itemView.findViewById(R.id.tv_follow);
        downloadButton = itemView.findViewById(R.id.tv_download);
        avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
        nameView = (TextView) itemView.findViewById(R.id.tv_nickname);
        fansView = (TextView) itemView.findViewById(R.id.tv_fans);
        headTextView = (TextView) itemView.findViewById(R.id.tv_head_text);
    }

    public void bind(VideoDetailEntity entity) {
        VideoDetailNetEntity.UserInfo user = entity.videoUserInfo;
        AppComponent.getInstance().getImageLoader().display(user.userPic, avatarView, ImageOptions.avatarOptions());
        nameView.setText(user.nickname);
        // The fan count is joined to a fixed label by string concatenation, so it appears as the
        // raw number.
        fansView.setText("粉丝 " + user.fansCount);
        headTextView.setText(entity.videoHeadText);
        // The selected state and the label both come from isFans, so the button's look and its
        // text always change together.
        followButton.setSelected(user.isFans);
        ((TextView) followButton).setText(user.isFans ? "已关注" : "+ 关注");
    }
}
