/*
 * Binds one row of a user ranking: avatar, name with badge, work and fan counts with coloured
 * labels, an intro line, up to two coloured tags and a follow button. The constructor caches the
 * child views, and bind runs on each reuse of the holder, checking each part of the model for null
 * and clearing or falling back where a part is missing. The follow state lives in the model's
 * stats object. The button either follows at once or, for a logged-in existing fan, asks before
 * unfollowing. Each successful request flips that flag and redraws the button through setTvFans.
 */
package com.privetix.universaltemplate.show.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.account.domain.manager.RelationManager;
import com.privetix.aipaibase.utils.DrawableUtils;
import com.privetix.aipaibase.utils.SpanUtils;
import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.aipaiupdate.update.util.DensityUtils;
import com.privetix.base.clean.domain.callback.ResultCallback;
import com.privetix.base.tools.dialog.listener.DialogClickListener;
import com.privetix.universaltemplate.R;
import com.privetix.universaltemplate.core.AppServices;
import com.privetix.universaltemplate.domain.model.itemview.UTUserVideoViewModel;
import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;
import com.privetix.universaltemplate.domain.model.pojo.video.VideoModel;

public class UTStarListViewHolder extends UTViewHolder<UTUserVideoViewModel> {

    /**
     * Tag background colours. A tag's colour is picked by (tag index + row position) modulo the
     * five entries.
     */
    private static final String[] colors = {"#ffba4d", "#68e79e", "#f88484", "#dd9ced", "#00ffff"};
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvWorksNumber;
    private TextView tvFansNumber;
    private TextView tvIntro;
    private TextView tvFans;
    private LinearLayout llLableContent;
    private ImageView ivHotIcon;

    public UTStarListViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        ivAvatar = (ImageView) itemView.findViewById(R.id.item_iv_star_avatar);
        tvName = (TextView) itemView.findViewById(R.id.item_tv_star_name);
        tvWorksNumber = (TextView) itemView.findViewById(R.id.item_tv_star_works_number);
        tvFansNumber = (TextView) itemView.findViewById(R.id.item_tv_start_fans_number);
        tvIntro = (TextView) itemView.findViewById(R.id.item_tv_star_intro);
        tvFans = (TextView) itemView.findViewById(R.id.item_ibtn_star_fans);
        llLableContent = (LinearLayout) itemView.findViewById(R.id.item_ll_lable_content);
        ivHotIcon = (ImageView) itemView.findViewById(R.id.item_tv_icon_user);
    }

    @Override
    public void bind(final UTUserVideoViewModel model, int position, UTViewModel previousViewModel, UTViewModel nextViewModel) {
        super.bind(model, position, previousViewModel, nextViewModel);

        if (model.getUserThumb() != null) {
            // The loader is called in both branches, with null when there is no thumbnail, so the
            // avatar view is handed to the loader on every bind.
            AppServices.getInstance().getImageLoader().display(model.getUserThumb().getThumb(), ivAvatar);
        } else {
            AppServices.getInstance().getImageLoader().display(null, ivAvatar);
        }

        if (model.getUser() != null) {
            tvName.setText(model.getUser().getNickname());
            setUserRenZheng(model.getUser().getType(), model.getUser().getStatus());
            // Avatar and name both open the user's space. The else branch clears both listeners so
            // a recycled row without a user opens nothing.
            ivAvatar.setOnClickListener((view) -> AppServices.getInstance().getNavigator().openUserSpace(itemView.getContext(), model.getUser().getBid() + ""));
            tvName.setOnClickListener((view) -> AppServices.getInstance().getNavigator().openUserSpace(itemView.getContext(), model.getUser().getBid() + ""));
        } else {
            tvName.setText("");
            ivAvatar.setOnClickListener(null);
            tvName.setOnClickListener(null);
        }

        if (model.getUserStats() != null) {
            // The label "作品：" (works) is three characters long, so the span from 0 to 3 colours
            // only the label. For 12 works the text reads "作品：12", with just the prefix in
            // #cb8b00. The fan count below uses the same pattern.
            tvWorksNumber.setText(SpanUtils.colorText("作品：" + model.getUserStats().getCardCount(), 0,
                    "作品：".length(), Color.parseColor("#cb8b00")));
            tvFansNumber.setText(SpanUtils.colorText("粉丝：" + model.getUserStats().getFansCount(), 0,
                    "粉丝：".length(), Color.parseColor("#cb8b00")));
            // The button is drawn and wired only when stats exist, since setTvFans and the click
            // handler both read the stats' fan flag.
            setTvFans(model);
            setFansClick(model);
        } else {
            tvFans.setOnClickListener(null);
        }

        // Intro falls back to the title of the newest card, then to a placeholder
        if (model.getUserDetail() != null) {
            String detail = model.getUserDetail().getDetail();
            // TextUtils.isEmpty treats null and "" alike, so either one moves on to the newest
            // card's title.
            if (!TextUtils.isEmpty(detail)) {
                tvIntro.setText(detail);
            } else {
                final VideoModel newCard = model.getUserDetail().getNewCard();
                // Each link from the new card to its title is checked before use. Any gap ends in
                // the placeholder "暂无简介" (no intro yet).
                if (newCard != null && newCard.getCard() != null && !TextUtils.isEmpty(newCard.getCard().getTitle())) {
                    tvIntro.setText(newCard.getCard().getTitle());
                } else {
                    tvIntro.setText("暂无简介");
                }
            }
        } else {
            tvIntro.setText("暂无简介");
        }

        // At most two tags, colors rotated by position
        llLableContent.removeAllViews();
        // The container was emptied just above because rows are reused. Without that step, tags
        // from earlier binds would pile up.
        if (model.getUserAuthentic() != null && model.getUserAuthentic().getTag() != null) {
            // At row position 7, tag 0 takes colors[7 % 5] = "#f88484" and tag 1 takes colors[8 %
            // 5] = "#dd9ced", so neighbouring rows start on different colours.
            for (int index = 0; index < model.getUserAuthentic().getTag().size() && index < 2; index++) {
                llLableContent.addView(createTextView(model.getUserAuthentic().getTag().get(index),
                        colors[(index + position) % (colors.length)]));
            }
        }

    }

    /**
     * Requires non-null stats. Gender falls back to 1 when the user is missing. Gender 1 shows
     * "粉他" (follow him) and any other value shows "粉她" (follow her). An existing fan sees "已粉" in
     * white on the _yes selector instead of pink on the _no one.
     */
    final void setTvFans(UTUserVideoViewModel model) {
        int gender = (model.getUser() != null) ? model.getUser().getGender() : 1;
        tvFans.setText(model.getUserStats().isFans() ? "已粉" : gender == 1 ? "粉他" : "粉她");
        tvFans.setTextColor(model.getUserStats().isFans() ? Color.parseColor("#ffffff") : Color.parseColor("#f2a7c0"));
        tvFans.setBackgroundResource(model.getUserStats().isFans() ? R.drawable.selector_fans_yes_f2a7c0
                : R.drawable.selector_fans_no_f2a7c0);
    }

    /**
     * The handler reads stats and user when tapped, not at bind time, so it sees a flag changed by
     * an earlier tap on the same model.
     */
    private void setFansClick(final UTUserVideoViewModel model) {
        tvFans.setOnClickListener((view) -> {
            // A card without its user has no bid to follow or unfollow.
            if (model.getUser() == null) {
                return;
            }
            final RelationManager relationManager = AppComponent.getInstance().getAccountManager().getRelationManager();
            // Following has no confirmation step. The request is sent at once, and only onSuccess
            // sets the flag and redraws, so a failure leaves the button unchanged.
            if (!model.getUserStats().isFans()) {
                relationManager.follow(itemView.getContext(), model.getUser().getBid() + "", new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        model.getUserStats().setFans(true);
                        setTvFans(model);
                    }

                    @Override
                    public void onFailure(int code, String reason) {

                    }
                });
            } else {

                // Unfollowing is gated on login. A logged-out user is handed to FeedbackLauncher
                // and no dialog is shown.
                if (!AppComponent.getInstance().getAccountManager().isLogin()) {
                    FeedbackLauncher.launch(itemView.getContext());
                    return;
                }

                // The prompt names the user as an existing fan's target. The left button "取消关注"
                // (unfollow) sends the unfollow request, and the right button "我知道了" (got it) runs
                // no code here.
                AppServices.getInstance().getDialogManager().showConfirmDialog(itemView.getContext(), String.format("你已经是%s的粉丝了", model.getUser().getNickname()), "取消关注", "我知道了",
                        new DialogClickListener() {
                            @Override
                            public void onClickLeft() {
                                relationManager.unfollow(itemView.getContext(), model.getUser().getBid() + "", new ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result) {
                                        model.getUserStats().setFans(false);
                                        setTvFans(model);
                                    }

                                    @Override
                                    public void onFailure(int code, String reason) {

                                    }
                                });
                            }

                            @Override
                            public void onClickRight() {

                            }
                        });

            }
        });
    }

    /**
     * Same badge rules as the production row, applied to the name view here. Type 1 with status 1
     * gives the verified red badge, status 1 alone gives the plain red badge, and anything else
     * gives grey with black text.
     */
    private void setUserRenZheng(int type, int status) {
        if (type == 1 && status == 1) {
            ivHotIcon.setImageResource(R.drawable.ic_flag_user_red_verify);
            tvName.setTextColor(Color.RED);
        } else if (status == 1) {
            ivHotIcon.setImageResource(R.drawable.ic_flag_user_red);
            tvName.setTextColor(Color.RED);
        } else {
            ivHotIcon.setImageResource(R.drawable.ic_flag_user_grey);
            tvName.setTextColor(Color.BLACK);
        }
    }

    /**
     * Builds one tag label: white 12sp single-line text, cut with an end ellipsis when too long,
     * with font padding turned off.
     */
    private TextView createTextView(String text, String colorHex) {

        TextView textView = new TextView(itemView.getContext());
        textView.setText(text);
        textView.setTextSize(12);
        textView.setSingleLine();
        textView.setTextColor(Color.WHITE);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setIncludeFontPadding(false);

        // Horizontal padding is 3dp converted to pixels for the device, while the vertical 2 is
        // passed as raw pixels.
        int paddingLeftRight = DensityUtils.dip2px(itemView.getContext(), 3);
        textView.setPadding(paddingLeftRight, 2, paddingLeftRight, 2);
        // The background is a rounded shape in the tag colour, built by DrawableUtils with radius
        // argument 5.
        textView.setBackground(DrawableUtils.createRoundedBackground(colorHex, 5));

        return textView;
    }
}
