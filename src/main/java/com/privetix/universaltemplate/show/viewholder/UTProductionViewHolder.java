/*
 * Binds one ranked production row. A zero-based list position becomes a displayed rank, with a
 * medal for the top three, and a user-video model supplies the thumbnail, title, play count and
 * author. The constructor looks up every child view once. After that, bind runs on each reuse of
 * the holder: it defers to the superclass bind first, then writes the row, resetting rank styling
 * in both branches so a recycled row drops its medal. Taps on the video area or title open the
 * video screen for the model, and taps on the author name open that user's space.
 */
package com.privetix.universaltemplate.show.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.aipaibase.video.util.ImageOptions;
import com.privetix.universaltemplate.R;
import com.privetix.universaltemplate.core.AppServices;
import com.privetix.universaltemplate.domain.model.itemview.UTUserVideoViewModel;
import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;

public class UTProductionViewHolder extends UTViewHolder<UTUserVideoViewModel> {

    private ImageView ivLabel;
    private TextView tvRank;
    private RelativeLayout rlVideo;
    private ImageView ivVideoThumb;
    private TextView tvTitle;
    private TextView tvUserName;
    private TextView tvPlayNumber;
    private ImageView ivHotIcon;

    /**
     * Child views are resolved here once, so bind only writes to the cached fields.
     */
    public UTProductionViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        ivLabel = (ImageView) itemView.findViewById(R.id.item_iv_produciton_label);
        tvRank = (TextView) itemView.findViewById(R.id.item_tv_production_rank);
        rlVideo = (RelativeLayout) itemView.findViewById(R.id.item_rl_production_video);
        ivVideoThumb = (ImageView) itemView.findViewById(R.id.item_iv_produciton_video_img);
        tvTitle = (TextView) itemView.findViewById(R.id.item_tv_production_title);
        tvUserName = (TextView) itemView.findViewById(R.id.item_tv_production_user_name);
        tvPlayNumber = (TextView) itemView.findViewById(R.id.item_tv_production_play_number);
        ivHotIcon = (ImageView) itemView.findViewById(R.id.item_iv_production_icon_user);
    }


    @Override
    public void bind(final UTUserVideoViewModel model, int position, UTViewModel previousViewModel, UTViewModel nextViewModel) {
        super.bind(model, position, previousViewModel, nextViewModel);

        // The first three ranks get a medal label and a larger white rank number
        if (position < 3) {
            ivLabel.setVisibility(View.VISIBLE);
            if (position == 0) {
                ivLabel.setImageResource(R.drawable.ic_production_first);
            } else if (position == 1) {
                ivLabel.setImageResource(R.drawable.ic_production_second);
            } else {
                ivLabel.setImageResource(R.drawable.ic_production_thirdly);
            }
            // Size and colour are set in both branches because the holder is reused across
            // positions. Otherwise a row moved from rank 2 to rank 10 would stay white at size 24.
            tvRank.setTextColor(Color.WHITE);
            tvRank.setTextSize(24);
        } else {
            ivLabel.setVisibility(View.GONE);
            tvRank.setTextSize(20);
            tvRank.setTextColor(Color.parseColor("#888888"));
        }

        // Position is zero-based, and the int sum is evaluated before the string concatenation, so
        // position 0 shows "1" and position 9 shows "10".
        tvRank.setText(position + 1 + "");
        // The thumbnail, title and play count are each written only when that part of the model is
        // present. Without a user, the name and its tap are cleared.
        if (model.getCardThumb() != null) {
            AppServices.getInstance().getImageLoader().display(model.getCardThumb().getThumb(), ivVideoThumb, ImageOptions.thumbnailOptions());
        }
        if (model.getCard() != null) {
            tvTitle.setText(model.getCard().getTitle());
            tvPlayNumber.setText(String.valueOf(model.getCard().getClick()));
        }
        if (model.getUser() != null) {
            tvUserName.setText(model.getUser().getNickname());
            setUserRenZheng(model.getUser().getType(), model.getUser().getStatus());
            // The bid is turned into text with + "" for openUserSpace. The lambda calls
            // model.getUser() again when tapped rather than keeping the bind-time user.
            tvUserName.setOnClickListener((view) -> AppServices.getInstance().getNavigator().openUserSpace(itemView.getContext(), model.getUser().getBid() + ""));
        } else {
            tvUserName.setText("");
            tvUserName.setOnClickListener(null);
        }
        // The video area and the title open the same video screen, and both pass the whole model
        // rather than an id.
        rlVideo.setOnClickListener((view) -> AppServices.getInstance().getNavigator().startVideoActivity(itemView.getContext(), model));
        tvTitle.setOnClickListener((view) -> AppServices.getInstance().getNavigator().startVideoActivity(itemView.getContext(), model));
    }

    /**
     * Picks the author badge and name colour from two ints. Type 1 with status 1 gives the
     * verified red badge. Status 1 with any other type, e.g. type 2, gives the plain red badge.
     * Any other status gives the grey badge with black text. It is called only when a user is
     * present.
     */
    private void setUserRenZheng(int type, int status) {
        if (type == 1 && status == 1) {
            ivHotIcon.setImageResource(R.drawable.ic_flag_user_red_verify);
            tvUserName.setTextColor(Color.RED);
        } else if (status == 1) {
            ivHotIcon.setImageResource(R.drawable.ic_flag_user_red);
            tvUserName.setTextColor(Color.RED);
        } else {
            ivHotIcon.setImageResource(R.drawable.ic_flag_user_grey);
            tvUserName.setTextColor(Color.BLACK);
        }
    }
}
