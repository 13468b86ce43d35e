/*
 * Binds a video card in a feed list: it loads the video thumbnail and the uploader's avatar, shows
 * the play count and title, and opens the video or the user's page on tap. Each bind also places
 * the avatar left or right from the item's flag. When the next item's model is also a
 * UTUserVideoViewModel, it writes the opposite flag on that model, so cards bound in order
 * alternate sides.
 */
package com.privetix.universaltemplate.show.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.aipaibase.video.util.ImageOptions;
import com.privetix.aipaiupdate.update.util.DensityUtils;
import com.privetix.universaltemplate.R;
import com.privetix.universaltemplate.core.AppServices;
import com.privetix.universaltemplate.domain.model.itemview.UTUserVideoViewModel;
import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;

public class UTHotVideoViewHolder extends UTViewHolder<UTUserVideoViewModel> {

    private TextView tvPlayCount;
    private ImageView ivVideoThumb;
    private ImageView ivUserAvatar;
    private TextView tvVideoName;
    private RelativeLayout rlHotContent;
    private RelativeLayout flAvatar;


    public UTHotVideoViewHolder(View itemView) {
        super(itemView);

        // Views are looked up once here and reused on every bind of the recycled holder.
        ivVideoThumb = (ImageView) itemView.findViewById(R.id.item_iv_video_img);
        ivUserAvatar = (ImageView) itemView.findViewById(R.id.item_iv_user_avatar);
        tvPlayCount = (TextView) itemView.findViewById(R.id.item_tv_play_count);
        tvVideoName = (TextView) itemView.findViewById(R.id.item_tv_video_name);
        rlHotContent = (RelativeLayout) itemView.findViewById(R.id.item_rl_hot_content);
        flAvatar = (RelativeLayout) itemView.findViewById(R.id.fl_avatar);
    }

    @Override
    public void bind(UTUserVideoViewModel itemData, int position, UTViewModel preItemData, UTViewModel nextItemData) {
        super.bind(itemData, position, preItemData, nextItemData);

        // Alternate the avatar side for the following item
        if (itemData.isRight()) {
            setUserAvatarRight();
            // The flag is written on the next model before that model is bound, so if A is on the
            // right, B becomes left and C right again. A next item of another type is left
            // unchanged, which ends the alternation there.
            if (nextItemData != null) {
                if (nextItemData instanceof UTUserVideoViewModel) {
                    ((UTUserVideoViewModel) nextItemData).setRight(false);
                }
            }
        } else {
            setUserAvatarLeft();
            if (nextItemData != null) {
                if (nextItemData instanceof UTUserVideoViewModel) {
                    ((UTUserVideoViewModel) nextItemData).setRight(true);
                }
            }
        }


        // Each part of the model is checked for null separately; the thumbnail loads with the
        // default image options, and the avatar with the loader's own defaults.
        if (itemData.getCardThumb() != null) {
            AppServices.getInstance().getImageLoader().display(itemData.getCardThumb().getThumb(), ivVideoThumb , ImageOptions.defaultOptions());
        }

        if (itemData.getUserThumb() != null) {
            AppServices.getInstance().getImageLoader().display(itemData.getUserThumb().getThumb(), ivUserAvatar);
        }

        if (itemData.getCard() != null) {
            tvPlayCount.setText(String.valueOf(itemData.getCard().getClick()));
            tvVideoName.setText(itemData.getCard().getTitle());
        }

        // The thumbnail and the title both open the video with the whole item model.
        ivVideoThumb.setOnClickListener(view -> {
            if (view.getContext() != null) {
                AppServices.getInstance().getNavigator().startVideoActivity(view.getContext(), itemData);
            }
        });

        tvVideoName.setOnClickListener(view -> {
            if (view.getContext() != null) {
                AppServices.getInstance().getNavigator().startVideoActivity(view.getContext(), itemData);
            }
        });

        flAvatar.setOnClickListener(view -> {
            // The avatar tap needs a user, whose bid is turned into a string for the navigator.
            if (view.getContext() != null && itemData.getUser() != null) {
                AppServices.getInstance().getNavigator().openUserSpace(view.getContext() , itemData.getUser().getBid() + "");
            }
        });

    }

    /**
     * Moves the content block 12dp in from the left and pins the avatar to the left edge; the
     * right margin is zeroed because a recycled holder may last have been set to the right side.
     */
    private void setUserAvatarLeft() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHotContent.getLayoutParams();
        layoutParams.rightMargin = 0;
        layoutParams.leftMargin = DensityUtils.dip2px(context, 12.0F);
        rlHotContent.setLayoutParams(layoutParams);

        int avatarSize = (int) context.getResources()
                .getDimension(R.dimen.hot_video_avatar_width);
        // A fresh square LayoutParams carries only this one alignment rule, so an
        // ALIGN_PARENT_RIGHT from an earlier bind does not remain.
        RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(avatarSize,
                avatarSize);
        avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        flAvatar.setLayoutParams(avatarParams);
    }


    /**
     * Mirror of setUserAvatarLeft: the margin goes on the right, and the avatar is pinned to the
     * right edge.
     */
    private void setUserAvatarRight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHotContent.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = DensityUtils.dip2px(context, 12.0F);
        rlHotContent.setLayoutParams(layoutParams);

        int avatarSize = (int) context.getResources()
                .getDimension(R.dimen.hot_video_avatar_width);
        RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(avatarSize,
                avatarSize);
        avatarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        flAvatar.setLayoutParams(avatarParams);
    }
}
