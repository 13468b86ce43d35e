/*
 * Runs the video page around a VideoDetailPresenter, which is injected and uses this activity as
 * its view. onCreate wires the player, the pull-to-refresh list and the emoticon comment bar, then
 * calls loadInfo. Only a video with audit 1 starts the presenter's detail, extra, direct and
 * comment loads and the source lookup; any other answer shows VideoNotPublicFragment. The
 * presenter replies through the VideoDetailView methods, which rebuild or extend videoItems, the
 * list the adapter shares, and then notify the adapter. Full screen follows orientation changes
 * and the back key.
 */
package com.privetix.aipaibase.video.show.activity.video;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chalk.kit.ui.helper.UiHelper;
import com.privetix.aipaibase.R;
import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.share.constants.ShareWindowType;
import com.privetix.aipaibase.share.video.VideoShareHelper;
import com.privetix.aipaibase.video.domain.entity.ButtonIcon;
import com.privetix.aipaibase.video.domain.entity.CommentPraiseRequest;
import com.privetix.aipaibase.video.domain.entity.NormalCommentEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailMenuItem;
import com.privetix.aipaibase.video.domain.entity.VideoDetailNetEntity;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.aipaibase.video.domain.source.VideoUrlLoader;
import com.privetix.aipaibase.video.show.action.MoreMenuAdapter;
import com.privetix.aipaibase.video.show.action.VideoDetailAdapter;
import com.privetix.aipaibase.video.show.activity.base.PresenterActivity;
import com.privetix.aipaibase.video.show.fragment.VideoNotPublicFragment;
import com.privetix.aipaibase.video.show.presenter.VideoDetailPresenter;
import com.privetix.aipaibase.video.ui.PrivetixEmotionsKeyBoardPlayerNew;
import com.privetix.aipaibase.video.util.CommentLikeUtils;
import com.privetix.aipaibase.video.util.PlayHistoryUtil;
import com.privetix.aipaikeyboard.emoticon.EmoticonsHelper;
import com.privetix.base.clean.data.callback.RequestCallback;
import com.privetix.base.tools.common.ToolsHelper;
import com.privetix.base.tools.dialog.factory.DialogFactory;
import com.privetix.base.tools.imageloader.core.ImageLoaderFactory;
import com.privetix.playerpage.view.component.cleanView.playerControl.PlayerControl;
import com.privetix.ui.pulltorefresh.PullToRefreshBase;
import com.privetix.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * The video page: the player on top, then the list of header rows and comments, the comment bar
 * at the bottom. Opened with a VideoInfo (EXTRA_VIDEO_INFO) or a video id (EXTRA_VIDEO_ID); the
 * video's info is asked first, and a video that cannot be shown gets VideoNotPublicFragment.
 */
public class VideoDetailActivity extends PresenterActivity<VideoDetailView> implements VideoDetailView,
        VideoDetailCallback, IKeyBoardToActivity, PrivetixEmotionsKeyBoardPlayerNew.MoreButtonListener {
    public static final String EXTRA_VIDEO_ID = "videoId";
    public static final String EXTRA_VIDEO_INFO = "videoInfo";
    /** Where the page was opened from, handed to the rows. */
    public static final String EXTRA_SOURCE_TYPE = "sourceType";
    /** The info answer's code for a video that does not exist. */
    static final int CODE_NOT_EXIST = 404;

    @Inject
    AccountManager accountManager;
    @Inject
    VideoDetailPresenter presenter;
    @Inject
    DialogFactory dialogFactory;
    @Inject
    ImageLoaderFactory imageLoaderFactory;
    @Inject
    UiHelper uiHelper;
    @Inject
    ToolsHelper toolsHelper;

    PlayerControl playerControl;
    VideoUrlLoader sourceLoader;
    /**
     * Starts as the intent's info, or a bare one holding only the id. It is replaced by the
     * server's info once the video passes audit, and shares, reports and comments read it.
     */
    VideoInfo videoInfo;
    /** Whether the info answer came; until then a pull-down asks it again. */
    boolean infoLoaded;
    /**
     * Handed to VideoDetailAdapter by reference and only changed in place, so every edit here must
     * be followed by a notify call.
     */
    ArrayList<VideoDetailEntity> videoItems = new ArrayList<>();
    String logTag = "VideoDetailActivity";
    /**
     * Written through setMode; the value 21 alone switches the mobile-network toast to its longer
     * text.
     */
    private int mode;
    /** Message 30: playing the low-quality source on a mobile network. */
    final Handler handler = new Handler(msg -> {
        showToast(mode == 21 ? "正在使用移动网络播放流畅画质" : "正在使用移动网络播放");
        return true;
    });
    private PullToRefreshRecyclerView refreshView;
    private VideoDetailAdapter adapter;
    private PrivetixEmotionsKeyBoardPlayerNew keyBoard;
    private FullScreenClickListener fullScreenListener;
    /**
     * The comment the next sent comment answers; null means a top-level comment. Only
     * showCommentInput sets it.
     */
    private NormalCommentEntity replyTo;
    /**
     * True when the reply target is the checked comment itself, false when it is the comment that
     * one quotes; sendComment passes it to the presenter.
     */
    private boolean floorReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Must precede presenter.setView, because presenter stays null until inject fills the
        // @Inject fields.
        getActivityComponent().inject(this);
        presenter.setView(this);
        videoInfo = (VideoInfo) getIntent().getSerializableExtra(EXTRA_VIDEO_INFO);
        // Opened with only an id: a bare VideoInfo carries that id until loadInfo replaces it.
        if (videoInfo == null) {
            videoInfo = new VideoInfo();
            videoInfo.id = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        }
        playerControl = (PlayerControl) findViewById(R.id.player_control);
        fullScreenListener = new FullScreenClickListener(this);
        // Kept in a field because onBackPressed reuses it to leave full screen.
        playerControl.setFullScreenListener(fullScreenListener);
        // Built after findViewById, because the loader plays into this player.
        sourceLoader = new VideoUrlLoader(playerControl);

        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.ptr_video_detail);
        // BOTH lets both a pull-down and a pull-up reach RefreshListener.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setOnRefreshListener(new RefreshListener(this));
        // The adapter receives videoItems itself, not a copy, which is why the view methods edit
        // that list and then call notifyDataSetChanged.
        adapter = new VideoDetailAdapter(this, getIntent().getIntExtra(EXTRA_SOURCE_TYPE, 0), videoInfo, videoItems,
                this, presenter);
        refreshView.getRefreshableView().setAdapter(adapter);

        keyBoard = (PrivetixEmotionsKeyBoardPlayerNew) findViewById(R.id.keyboard_comment);
        keyBoard.setiKeyBoardToActivity(this);
        EmoticonsEditText editText = keyBoard.getEmoticonsEditText();
        EmoticonsHelper.addSpanProcessors(editText);
        keyBoard.setAdapter(EmoticonsHelper.getEmoticons(this, EmoticonsHelper.createInputListener(editText)));
        keyBoard.setBtnMoreClickListener(this);
        // The send button goes through sendComment, which checks login before anything is posted.
        keyBoard.getBtnSend().setOnClickListener(v -> sendComment());

        findViewById(R.id.ibtn_back).setOnClickListener(v -> finish());
        findViewById(R.id.ibtn_share).setOnClickListener(v -> new ShareHandler(this).share());
        findViewById(R.id.ibtn_menu).setOnClickListener(this::moreOnClick);
        // Called last, so every view and field the answers touch already exists.
        loadInfo();
    }

    /** Asks the video's info; a public video goes into the play history and loads its page and sources. */
    void loadInfo() {
        AppComponent.getInstance().getVideoDetailModel().getVideoInfo(videoInfo.id, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                VideoInfo info = (VideoInfo) data;
                // Any audit other than 1 blocks the page: share 0 shows not-public type 1, and
                // anything else type 2. A missing video is type 3, handled below. Nothing else
                // loads in these cases.
                if (info.audit != 1) {
                    showNotPublic(info.share == 0 ? 1 : 2);
                    return;
                }
                // From here on, shares, reports and comments use the server's fields, such as url,
                // instead of the intent's.
                videoInfo = info;
                infoLoaded = true;
                adapter.setVideoInfo(info);
                PlayHistoryUtil.addHistory(VideoDetailActivity.this, info);
                // The four presenter loads start together with the source request; their results
                // come back through the VideoDetailView methods.
                presenter.loadVideoDetail(info.id);
                presenter.loadVideoExtra(info.id);
                presenter.loadVideoDirect(info.id);
                presenter.loadComments(info.id, true);
                sourceLoader.load(info.id, new VideoSourceCallback(VideoDetailActivity.this, true));
            }

            @Override
            public void onFailure(int code, String message) {
                // The code may be a server code or an HTTP status, since VideoDetailModel passes
                // both to onFailure; anything other than 404 counts as a plain load failure.
                if (code == CODE_NOT_EXIST) {
                    showNotPublic(3);
                } else {
                    showLoadFailed();
                }
            }
        });
    }

    private void showNotPublic(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("videoId", videoInfo.id);
        VideoNotPublicFragment fragment = new VideoNotPublicFragment();
        fragment.setArguments(args);
        findViewById(R.id.fl_not_public).setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets this run from a network callback after onSaveInstanceState
        // without throwing; the fragment is then not restored with the saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_not_public, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showVideoDetail(ArrayList<VideoDetailEntity> list, VideoDetailNetEntity detail, int commentTotal) {
        // Rebuilds the rows from scratch: the presenter's list, then a type-260 footer that stays
        // last, because showMoreComments inserts before it.
        refreshView.onRefreshComplete();
        findViewById(R.id.tv_load_failed).setVisibility(View.GONE);
        VideoDetailEntity footer = new VideoDetailEntity();
        footer.videoItemType = 260;
        videoItems.clear();
        videoItems.addAll(list);
        videoItems.add(footer);
        // Checked states are cleared because positions may now point at different rows.
        adapter.clearCheckedState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreComments(ArrayList<VideoDetailEntity> page, int commentTotal) {
        refreshView.onRefreshComplete();
        // Inserting at size - 1 keeps the footer last, and Math.max gives index 0 on an empty
        // list. Example: 5 rows with the footer at 4; a page of 3 lands at 4 to 6 and the footer
        // moves to 7.
        videoItems.addAll(Math.max(0, videoItems.size() - 1), page);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoInfoLoaded(VideoDetailNetEntity detail) {
        ((TextView) findViewById(R.id.tv_video_title)).setText(detail.assetInfo.title);
    }

    @Override
    public void showLoadFailed() {
        refreshView.onRefreshComplete();
        // The failure text appears only on an empty page, so a failed refresh keeps the rows
        // already shown.
        if (videoItems.isEmpty()) {
            findViewById(R.id.tv_load_failed).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(String message) {
        AppComponent.getInstance().getToaster().showToast(this, message);
    }

    @Override
    public void onCommentSent() {
        adapter.notifyDataSetChanged();
        // Called only after the presenter reports a successful send, so a failed send leaves the
        // typed text in place.
        keyBoard.getEtChat().setText("");
        keyBoard.d();
    }

    @Override
    public void showPraiseSuccess(CommentPraiseRequest request) {
        // The liked state is stored per video id (cid) and comment id through CommentLikeUtils;
        // the redraw lets the rows show it.
        CommentLikeUtils.setLiked(this, request.cid, request.commentId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPraiseFailed() {
        showToast("点赞失败");
    }

    @Override
    public void onReportSuccess() {
        adapter.clearCheckedState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReportFailed() {
        adapter.clearCheckedState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentInput(NormalCommentEntity replyTo) {
        this.replyTo = replyTo;
        // A null target restores the default hint; otherwise the hint names the author being
        // answered.
        keyBoard.getEtChat().setHint(replyTo == null ? getString(R.string.keyboard_hint) : "回复 " + replyTo.nick + "：");
        // Made focusable in touch mode first, since requestFocus does nothing on a view that
        // cannot take focus in touch mode.
        keyBoard.getEtChat().setFocusableInTouchMode(true);
        keyBoard.getEtChat().requestFocus();
    }

    @Override
    public void praiseComment(CommentPraiseRequest request) {
        presenter.praiseComment(request);
    }

    /** A checked comment offers reply and report. */
    @Override
    public void onCommentChecked(CheckedTextView view, int position, boolean fromCommentToggle) {
        // Only a check opens the dialog; unchecking is ignored.
        if (!view.isChecked()) {
            return;
        }
        NormalCommentEntity comment = videoItems.get(position).normalCommentEntity;
        // fromCommentToggle picks the checked comment itself, otherwise the comment it quotes; in
        // that case replyNormalCommentEntity must not be null.
        final NormalCommentEntity target = fromCommentToggle ? comment : comment.replyNormalCommentEntity;
        new AlertDialog.Builder(this).setItems(new String[]{"回复", "举报"}, (dialog, which) -> {
            if (which == 0) {
                // Records which of the two was chosen, for the next sendComment.
                floorReply = fromCommentToggle;
                showCommentInput(target);
            } else {
                // A report sends the page's url and the comment's text; onReportSuccess and
                // onReportFailed both clear the check.
                presenter.reportContent(videoInfo.url, target.comment);
            }
        }).setOnDismissListener(dialog -> {
            // Any way of dismissing the dialog clears the check, so the row does not stay
            // highlighted.
            adapter.clearCheckedState();
            adapter.notifyDataSetChanged();
        }).show();
    }

    @Override
    public void onShareSuccess() {
        onShared();
    }

    /** The share count (tool button type 4) grows by one. */
    void onShared() {
        for (VideoDetailEntity item : videoItems) {
            // Only tool rows (type 257) carry buttons, and their list may be null when the extra
            // answer had none.
            if (item.videoItemType == 257 && item.videoToolItem.buttonIcon != null) {
                for (ButtonIcon icon : item.videoToolItem.buttonIcon) {
                    if (icon.type == 4) {
                        // The count is raised locally after a successful share; nothing here reads
                        // it back from the server.
                        icon.total++;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Sends the comment bar's text, as a reply when one was chosen; login first. */
    void sendComment() {
        // A logged-out user is sent to login, and the typed text stays in the bar.
        if (!accountManager.isLogin()) {
            AppComponent.getInstance().getNavigator().startLogin(this);
            return;
        }
        // With a null replyTo the comment is top-level; only the reply target's id is sent.
        presenter.sendComment(keyBoard.getEtChat().getText().toString(), videoInfo, accountManager.getUserInfo(),
                replyTo == null ? null : replyTo.id, videoItems, floorReply);
    }

    @Override
    public void onKeyBoardSwitch() {
        refreshView.getRefreshableView().stopScroll();
    }

    @Override
    public void onKeyBoardReset() {
        // Resetting the keyboard drops any reply target and restores the default hint.
        showCommentInput(null);
    }

    /** The more menu: home, feedback. */
    @Override
    public void moreOnClick(View view) {
        ArrayList<VideoDetailMenuItem> items = new ArrayList<>();
        items.add(new VideoDetailMenuItem("首页", android.R.drawable.ic_menu_revert, false));
        items.add(new VideoDetailMenuItem("意见反馈", android.R.drawable.ic_menu_edit, false));
        ListView list = new ListView(this);
        list.setAdapter(new MoreMenuAdapter(this, items));
        // The last argument makes the popup focusable, so touches outside it or the back key
        // dismiss it first.
        PopupWindow popup = new PopupWindow(list, getResources().getDimensionPixelSize(R.dimen.video_menu_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        list.setOnItemClickListener(new MenuItemClickListener(this, popup));
        popup.showAsDropDown(view);
    }

    void loadVideo(String url, boolean retry) {
        playerControl.play(url);
    }

    /** Tries resolving the sources once more; a second failure is told. */
    void retryLoad(boolean retry) {
        // With retry true the sources are requested again with false, so a retry chain makes at
        // most one extra request before the failure toast.
        if (retry) {
            sourceLoader.load(videoInfo.id, new VideoSourceCallback(this, false));
        } else {
            showToast("视频加载失败");
        }
    }

    void setMode(int mode) {
        this.mode = mode;
    }

    void enterFullScreen() {
        setFullScreen(true);
    }

    void exitFullScreen() {
        setFullScreen(false);
    }

    /** Full screen: the player takes the whole window, the list and the comment bar hide. */
    private void setFullScreen(boolean fullScreen) {
        playerControl.setFullScreen(fullScreen);
        // The list, the comment bar and fl_player change together with the player's own flag,
        // which onBackPressed and ShareHandler read through isFullScreen.
        int visibility = fullScreen ? View.GONE : View.VISIBLE;
        refreshView.setVisibility(visibility);
        keyBoard.setVisibility(visibility);
        View player = findViewById(R.id.fl_player);
        ViewGroup.LayoutParams params = player.getLayoutParams();
        // Leaving full screen restores the fixed video_player_height, not a saved earlier height.
        params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT
                : getResources().getDimensionPixelSize(R.dimen.video_player_height);
        player.setLayoutParams(params);
    }

    /** Landscape videos go full screen by turning the screen; the page follows the turn. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each orientation change sets full screen from the new orientation, so turning back to
        // portrait leaves it. Android calls this only when the activity handles orientation
        // changes itself instead of being recreated.
        setFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen through the same listener as the full-screen button, then
        // lets the keyboard close its panel, and only then leaves the page.
        if (playerControl.isFullScreen()) {
            fullScreenListener.onFullScreenClick(playerControl);
        } else if (!keyBoard.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /** Opens the share sheet for this page's video. */
    static class ShareHandler {
        final VideoDetailActivity activity;

        ShareHandler(VideoDetailActivity activity) {
            this.activity = activity;
        }

        void share() {
            // The sheet matches the player: full screen opens the FULLSCREEN_BOTTOM window,
            // otherwise the NORMAL one. ShareCallback receives this handler.
            VideoShareHelper.showVideoShareDialog(activity, activity.videoInfo, 0,
                    activity.playerControl.isFullScreen() ? ShareWindowType.FULLSCREEN_BOTTOM : ShareWindowType.NORMAL,
                    new ShareCallback(this));
        }
    }
}
