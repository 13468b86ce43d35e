/*
 * Binds an idol activity entry in a feed list: the avatar, nickname and text are filled first, and
 * the dynamic type then picks the layout. Type 0 is a text-only post with a highlighted issue line
 * and no video block, fan badge or counts. Any other type shows the video thumbnail with comment
 * and play counts, the fan badge and a video block that opens the video on tap. Both branches set
 * the visibility of every toggled view, because a recycled holder may last have shown the other
 * kind.
 */
package com.privetix.universaltemplate.show.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.aipaibase.video.util.ImageOptions;
import com.privetix.universaltemplate.R;
import com.privetix.universaltemplate.core.AppServices;
import com.privetix.universaltemplate.domain.model.itemview.UTIdolDynamicViewModel;
import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;

public class UTIdolDynamicViewHolder extends UTViewHolder<UTIdolDynamicViewModel> implements View.OnClickListener {

    private ImageView ivUserAvatar;
    private TextView tvUsername;
    private ImageView ivFans;
    private RelativeLayout rlVideo;
    private ImageView ivVideoThumb;
    private TextView tvIssueTime;
    private TextView tvCommentCount;
    private TextView tvPlayCount;
    private TextView tvDynamicContent;

    public UTIdolDynamicViewHolder(View itemView) {
        super(itemView);
        ivUserAvatar = (ImageView) itemView.findViewById(R.id.item_iv_idol_user_avatar);
        tvUsername = (TextView) itemView.findViewById(R.id.item_tv_idol_user_name);
        ivFans = (ImageView) itemView.findViewById(R.id.item_iv_idol_fans);
        rlVideo = (RelativeLayout) itemView.findViewById(R.id.item_rl_idol_video);
        ivVideoThumb = (ImageView) itemView.findViewById(R.id.item_iv_idol_video_img);
        tvIssueTime = (TextView) itemView.findViewById(R.id.item_tv_idol_issue_time);
        tvCommentCount = (TextView) itemView.findViewById(R.id.item_tv_idol_comment_count);
        tvPlayCount = (TextView) itemView.findViewById(R.id.item_tv_idol_play_count);
        tvDynamicContent = (TextView) itemView.findViewById(R.id.item_tv_idol_dynamic_content);
    }

    @Override
    public void bind(UTIdolDynamicViewModel itemData, int position, UTViewModel preItemData, UTViewModel nextItemData) {
        super.bind(itemData, position, preItemData, nextItemData);

        // The avatar and the nickname are each skipped when their part of the model is null.
        if (itemData.getUserThumb() != null) {
            AppServices.getInstance().getImageLoader().display(itemData.getUserThumb().getThumb(), ivUserAvatar);
        }

        if (itemData.getUser() != null) {
            tvUsername.setText(itemData.getUser().getNickname());
        }


        // The content text is set on every bind, whatever the type.
        tvDynamicContent.setText(itemData.getDynamicContent());

        if (itemData.getDynamicType() == 0) {
            // Html.fromHtml turns the font tag into a coloured span over the second part of the
            // line.
            tvIssueTime.setText(Html.fromHtml("一个小时前发布 来自<font color=\"#cb8b00\">你的偶像</font>"));
            rlVideo.setVisibility(View.GONE);
            ivFans.setVisibility(View.GONE);
            tvCommentCount.setVisibility(View.GONE);
            tvPlayCount.setVisibility(View.GONE);
        } else {
            if (itemData.getCardThumb() != null) {
                AppServices.getInstance().getImageLoader().display(itemData.getCardThumb().getThumb(), ivVideoThumb , ImageOptions.defaultOptions());
            }

            if (itemData.getCard() != null) {
                // Both counts come from the card as numbers and are shown as plain digit strings.
                tvCommentCount.setText(String.valueOf(itemData.getCard().getComment()));
                tvPlayCount.setText(String.valueOf(itemData.getCard().getClick()));
            }

            tvIssueTime.setText("一个小时前发布");

            if (itemData.getUserStats() != null) {
                // Picks the yes or no fan drawable from isFans(); without stats, the drawable set
                // by an earlier bind stays.
                ivFans.setBackgroundResource(itemData.getUserStats().isFans() ? R.drawable.ic_idol_fans_yes : R.drawable.ic_idol_fans_no);
            }

            rlVideo.setVisibility(View.VISIBLE);
            ivFans.setVisibility(View.VISIBLE);
            tvCommentCount.setVisibility(View.VISIBLE);
            tvPlayCount.setVisibility(View.VISIBLE);

            // This listener is set only for video items. The card id is read when the block is
            // tapped, not when it is bound, and is passed as a string to FeedbackLauncher.
            rlVideo.setOnClickListener(view -> {
                if (itemData.getCard() != null) {
                    String videoId = String.valueOf(itemData.getCard().getId());
                    FeedbackLauncher.openVideo(rlVideo.getContext(), videoId);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {

    }
}
