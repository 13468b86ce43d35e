/*
 * RecyclerView adapter for a video detail screen. Each VideoDetailEntity's videoItemType picks one
 * of seven view holders, and each holder is bound to that entity, the shared VideoInfo and the
 * callback. The comment rows share one selection state: checkedPositions holds a single entry
 * pairing a row with its checked value, and checkedStates records whether that selection came from
 * the comment toggle or the reply toggle. toggleChecked updates both and rebinds all rows, so
 * onBindViewHolder can restore the toggles. Follow and unfollow requests go through the relation
 * manager, and markFollowed and markUnfollowed apply the results to a row. The package-private
 * fields are read by the listener classes in the same package.
 */
package com.privetix.aipaibase.video.show.action;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.apkDownload.ApkDownloadHelper;
import com.privetix.aipaibase.video.util.CommentLikeUtils;
import com.privetix.aipaibase.video.util.ImageOptions;
import com.privetix.aipaibase.video.domain.entity.NormalCommentEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailCallback;
import com.privetix.aipaibase.video.show.presenter.VideoDetailPresenter;
import com.privetix.aipaibase.video.show.viewholder.CommentViewHolder;
import com.privetix.aipaibase.video.show.viewholder.FollowViewHolder;
import com.privetix.aipaibase.video.show.viewholder.FooterViewHolder;
import com.privetix.aipaibase.video.show.viewholder.LiveBarViewHolder;
import com.privetix.aipaibase.video.show.viewholder.UserInfoViewHolder;
import com.privetix.aipaibase.video.show.viewholder.VideoDescViewHolder;
import com.privetix.aipaibase.video.show.viewholder.VideoInfoViewHolder;
import com.privetix.base.tools.statistics.StatisticsHelper;

import java.util.ArrayList;

public class VideoDetailAdapter extends RecyclerView.Adapter {
    Activity activity;
    /**
     * Supplies the video id and the author bid and nickname to the listeners; setVideoInfo
     * replaces it.
     */
    VideoInfo videoInfo;
    private int sourceType = 0;
    /**
     * Adapter positions index this list directly, so the listeners and the follow callbacks refer
     * to rows by their index in it.
     */
    private ArrayList<VideoDetailEntity> videoDetails;
    VideoDetailCallback callback;
    private VideoDetailPresenter presenter;
    /**
     * Always holds exactly one entry: clearCheckedState seeds the key -1, meaning no row, and
     * every branch of toggleChecked puts back one entry after clearing. This is what lets keyAt(0)
     * and valueAt(0) be read safely.
     */
    private SparseBooleanArray checkedPositions;
    /**
     * Either empty or holds key 0, which is true when the current selection came from the comment
     * toggle and false when it came from the reply toggle.
     */
    private SparseBooleanArray checkedStates;
    AccountManager accountManager;
    /**
     * do not send multiple follow requests in the
     * meantime
     */
    boolean followPending;

    public VideoDetailAdapter(Activity activity, int sourceType, VideoInfo videoInfo, ArrayList<VideoDetailEntity> videoDetails, VideoDetailCallback callback, VideoDetailPresenter presenter) {
        followPending = false;
        this.activity = activity;
        this.sourceType = sourceType;
        this.videoInfo = videoInfo;
        this.videoDetails = videoDetails;
        this.callback = callback;
        this.presenter = presenter;
        checkedPositions = new SparseBooleanArray(1);
        checkedStates = new SparseBooleanArray(1);
        accountManager = AppComponent.getInstance()
                .getAccountManager();
        // Seeds the -1 entry so that the bind and toggle code has an entry 0 to read before the
        // first toggle.
        clearCheckedState();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 262:
                holder = new UserInfoViewHolder(activity, parent);
                break;
            case 257:
                holder = new VideoInfoViewHolder(activity, parent);
                break;
            case 259:
                holder = new VideoDescViewHolder(activity, parent);
                break;
            case 263:
                holder = new CommentViewHolder(activity, parent);
                break;
            case 260:
                holder = new FooterViewHolder(activity, parent);
                break;
            case 256:
                holder = new FollowViewHolder(activity, parent);
                break;
            case 264:
                holder = new LiveBarViewHolder(activity, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Comes from the entity's videoItemType, the same value that chose the holder in
        // onCreateViewHolder, so each cast below matches the holder's class.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 262:
                final UserInfoViewHolder vh = (UserInfoViewHolder) holder;
                vh.bind(videoDetails.get(position));
                vh.rootView.setOnClickListener(new CallbackClickListener(this));
                // The avatar shows the logged-in user's own image from the account manager, not
                // the video author's.
                if (accountManager.isLogin()) {
                    AppComponent.getInstance()
                            .getImageLoader().display(accountManager.getUserInfo().getBig(), vh.avatarView, ImageOptions.avatarOptions());
                } else {
                    vh.avatarView.setImageResource(R.drawable.icon_user_icon_common);
                }
                break;
            case 257:
                final VideoInfoViewHolder vih = (VideoInfoViewHolder) holder;
                vih.bind(videoDetails.get(position), sourceType, videoInfo, callback);
                break;
            case 259:
                final VideoDescViewHolder vdh = (VideoDescViewHolder) holder;
                vdh.bind(videoDetails.get(position), videoInfo);
                break;
            case 263:
                final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                VideoDetailEntity detailEntity = videoDetails.get(position);
                commentViewHolder.bind(detailEntity, position, this, callback);
                // A new listener is set on every bind, so the span on the entity always points at
                // the current position and holder.
                detailEntity.normalCommentEntity.setCommentClickListener(new CommentClickListener(this, position, commentViewHolder));
                // Reads entry 0 of checkedPositions and checkedStates. The comment toggle is restored only on the
                // recorded row, and only when the selection came from the comment toggle.
                if ((checkedPositions.keyAt(0) == position) && isChecked()) {
                    commentViewHolder.commentToggle.setChecked(checkedPositions.valueAt(0));
                } else {
                    commentViewHolder.commentToggle.setChecked(false);
                }
                // A comment already liked on this device gets a selected button with no listener,
                // so it cannot be liked again from this row.
                if (CommentLikeUtils.isLiked(activity, videoInfo.id, detailEntity.normalCommentEntity.id)) {
                    commentViewHolder.likeButton.setSelected(true);
                    commentViewHolder.likeButton.setOnClickListener(null);
                } else {
                    commentViewHolder.likeButton.setSelected(false);
                    commentViewHolder.likeButton.setOnClickListener(new CommentPraiseListener(this, detailEntity));
                }

                // A locally recorded like adds one to the server count. For example, likeNum 4
                // with a local like shows "5", and likeNum 0 without one shows empty text.
                int likeCount = commentViewHolder.likeButton.isSelected() ? detailEntity.normalCommentEntity.likeNum + 1 : detailEntity.normalCommentEntity.likeNum;
                if (likeCount > 0) {
                    commentViewHolder.likeButton.setText(likeCount + "");
                } else {
                    commentViewHolder.likeButton.setText("");
                }

                NormalCommentEntity childComment = detailEntity.normalCommentEntity.replyNormalCommentEntity;
                if (childComment != null) {
                    childComment.setCommentClickListener(new CommentReplyClickListener(this, position, commentViewHolder));
                    // get(0, true) returns true when checkedStates is empty, so the reply toggle
                    // is restored only when the entry is explicitly false, meaning the selection
                    // came from the reply toggle on this row.
                    if ((checkedPositions.keyAt(0) == position) && !checkedStates.get(0, true)) {
                        commentViewHolder.replyToggle.setChecked(checkedPositions.valueAt(0));
                    } else {
                        commentViewHolder.replyToggle.setChecked(false);
                    }
                }
                break;
            case 260:
                final FooterViewHolder fvh = (FooterViewHolder) holder;
                fvh.bind(videoDetails.get(position));
                break;
            case 256:
                final FollowViewHolder followViewHolder = (FollowViewHolder) holder;
                followViewHolder.bind(videoDetails.get(position));
                // Every follow row's download button starts the same fixed-package APK download.
                followViewHolder.downloadButton.setOnClickListener(this::downloadPrivetix);
                followViewHolder.rootView.setOnClickListener(new FollowClickListener(this, followViewHolder, position));
                break;
            case 264:
                final LiveBarViewHolder liveBarViewHolder = (LiveBarViewHolder) holder;
                liveBarViewHolder.bindEntity(videoDetails.get(position));
                break;
        }
    }

    private void downloadPrivetix(View v) {
        // The statistics event is logged before the download request is made.
        StatisticsHelper.onEvent("10020000018");
        ApkDownloadHelper.downloadApk(activity,
                "com.privetix.android", "示例应用.apk",
                "https://download.example/android/app-release.apk",
                true);
    }

    /**
     * The position must be within videoDetails; the entity's videoItemType must be one of the
     * codes handled in both switches.
     */
    @Override
    public int getItemViewType(int position) {
        return videoDetails.get(position).videoItemType;
    }

    @Override
    public int getItemCount() {
        return videoDetails.size();
    }


    /**
     * The position travels into AddFansCallback so that the result can be applied to the same row.
     */
    public void follow(String userId, final int position) {
        requestFollow(userId, position);
    }

    private void requestFollow(String userId, final int position) {
        AppComponent.getInstance()
                .getAccountManager()
                .getRelationManager()
                .follow(activity,
                        userId,
                        new AddFansCallback(this, position));
    }

    /**
     * Marks the row as followed and adds one fan, so fansCount 10 becomes 11. It then rebinds only
     * that row, shows the success hint, and clears followPending so that a later follow tap can
     * send again.
     */
    public void markFollowed(final int position) {
        VideoDetailEntity item = videoDetails.get(position);
        item.videoUserInfo.isFans = true;
        item.videoUserInfo.fansCount += 1;
        notifyItemChanged(position);
        ApkDownloadHelper.showDownloadHint(activity, "关注成功", "你还可以来示例应用APP找我聊天哦~",
                "10020000028");
        followPending = false;
    }


    /**
     * The title always uses videoInfo.nickname. userId and position go to
     * FansDialogListener, which handles the confirm choice.
     */
    final void showUnfollowDialog(String userId, int position) {
        String userName = videoInfo.nickname;
        String title = "你已是" + userName + "的粉丝了哦！";
        AppComponent.getInstance()
                .getDialogManager()
                .showConfirmDialog(activity,
                        title,
                        "取消粉TA",
                        "我知道了",
                        new FansDialogListener(this, userId, position));
    }

    /**
     * The position goes into CancelFansCallback; unlike follow, this path does not use
     * followPending.
     */
    public void unfollow(String userId, final int position) {
        AppComponent.getInstance()
                .getAccountManager()
                .getRelationManager()
                .unfollow(activity,
                        userId,
                        new CancelFansCallback(this, position));
    }

    /**
     * Sets isFans to false and subtracts one fan, so 11 becomes 10, then rebinds only that row.
     */
    public void markUnfollowed(final int position) {
        VideoDetailEntity detail = videoDetails.get(position);
        detail.videoUserInfo.isFans = false;
        detail.videoUserInfo.fansCount -= 1;
        notifyItemChanged(position);
    }

    /**
     * Does not notify, so rows show the new VideoInfo only when they are next bound.
     */
    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Resets to the no-row entry -1/false and empties checkedStates, so isChecked returns false;
     * the rows keep their toggles until they are rebound.
     */
    public void clearCheckedState() {
        checkedPositions.clear();
        checkedPositions.put(-1, false);
        checkedStates.clear();
    }

    /**
     * Tapping another row checks it and records the source. Tapping the same row flips its state.
     * For example, a comment tap on row 5 with nothing selected stores (5,true) and {0:true}; a
     * second tap stores (5,false) with checkedStates empty; a reply tap on row 5 then stores
     * (5,true) and {0:false}.
     */
    final void toggleChecked(int position, View view, boolean fromCommentToggle) {
        CheckedTextView toggle = (CheckedTextView) view;
        // The old position and state are read before the clear calls below, which discard them.
        int oldPosition = checkedPositions.keyAt(0);
        boolean oldState = checkedPositions.valueAt(0);
        checkedPositions.clear();
        checkedStates.clear();
        if (oldPosition != position) {
            toggle.setChecked(true);
            checkedPositions.put(position, true);
            checkedStates.put(0, fromCommentToggle);
        } else {
            if (oldState) {
                toggle.setChecked(false);
                checkedPositions.put(position, false);
            } else {
                toggle.setChecked(true);
                checkedPositions.put(position, true);
                checkedStates.put(0, fromCommentToggle);
            }
        }
        // Rebinding every row lets onBindViewHolder uncheck the previously selected row and
        // restore the toggle on the new one.
        notifyDataSetChanged();
        // The callback may be null; it is told after the state has been updated, with the toggle,
        // the position and the source.
        if (callback != null) {
            callback.onCommentChecked(toggle, position, fromCommentToggle);
        }


    }

    /**
     * Returns true only when a row is selected through the comment toggle; it returns false when
     * nothing is selected or when the selection came from the reply toggle.
     */
    public boolean isChecked() {
        return checkedStates.get(0, false);
    }
}
