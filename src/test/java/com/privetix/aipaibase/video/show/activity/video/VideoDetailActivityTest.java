/*
 * Drives VideoDetailActivity end to end against one StandInServer started for the whole class; the
 * tests read and edit its data JSON directly. Helpers open the page by video id, wait for
 * videoItems, lay out rows of the pull-to-refresh list and read the player's VideoView URI. Each
 * test covers one behaviour: loading and layout, source choice by network, paging, comments,
 * praise, reports, follow, share count, the menu and unavailable videos. Because the server is
 * shared, data a test adds or changes stays visible to later tests.
 */
package com.privetix.aipaibase.video.show.activity.video;

import static com.privetix.xifenapp.TestHelper.await;
import static com.privetix.xifenapp.TestHelper.awaitToast;
import static com.privetix.xifenapp.TestHelper.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privetix.aipaibase.R;
import com.privetix.aipaibase.feedback.FeedbackFragment;
import com.privetix.aipaibase.video.domain.entity.CommentPraiseRequest;
import com.privetix.aipaibase.video.show.viewholder.CommentViewHolder;
import com.privetix.aipaibase.video.show.viewholder.FollowViewHolder;
import com.privetix.aipaibase.video.util.CommentLikeUtils;
import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.aipaibase.video.util.PlayHistoryUtil;
import com.privetix.base.tools.dialog.custom.CustomDialog;
import com.privetix.standin.StandInServer;
import com.privetix.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.privetix.xifenapp.show.activity.MainActivity;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The video page against the stand-in server, one test per job. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    /**
     * Static so that BeforeClass and AfterClass can start and stop one server for all tests.
     */
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static VideoDetailActivity start(Intent intent) {
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    static VideoDetailActivity open(String id, boolean await) throws InterruptedException {
        VideoDetailActivity page = start(new Intent(app(), VideoDetailActivity.class).putExtra(VideoDetailActivity.EXTRA_VIDEO_ID, id));
        // With await false this returns at once, for pages that end on an error view and never
        // fill videoItems.
        await(() -> !await || !page.videoItems.isEmpty());
        return page;
    }

    static List<Integer> types(VideoDetailActivity page) {
        // The videoItemType of each list entry, in list order; the tests compare these codes as
        // raw numbers.
        return page.videoItems.stream().map(item -> item.videoItemType).collect(Collectors.toList());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row at position as the laid-out list shows it. */
    static RecyclerView.ViewHolder row(VideoDetailActivity page, int position) {
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.ptr_video_detail)).getRefreshableView();
        // Scrolling and then idling the main looper makes the list bind the row, since
        // findViewHolderForAdapterPosition returns only laid-out holders.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    static int top(View view) {
        int[] location = new int[2];
        // Window coordinates, so that rows and the comment bar are compared in the same frame.
        view.getLocationInWindow(location);
        return location[1];
    }

    /** Checks the comment at position and picks the action item (0 reply, 1 report). */
    static void act(VideoDetailActivity page, int position, int item) {
        // A new checked CheckedTextView is passed as the toggle; the call opens an AlertDialog,
        // and the chosen item is then clicked on it.
        CheckedTextView toggle = new CheckedTextView(page);
        toggle.setChecked(true);
        page.onCommentChecked(toggle, position, true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    static String uri(VideoDetailActivity page) {
        // playerControl's first child is expected to be the VideoView; the tests wait until its
        // URI is non-null.
        return shadowOf((VideoView) page.playerControl.getChildAt(0)).getVideoURIString();
    }

    static void send(VideoDetailActivity page, String text) {
        ((EditText) page.findViewById(R.id.et_chat)).setText(text);
        page.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void openShowsTheWholePageOrItsFailure() throws Exception {
        // An unreachable address makes the first load fail and show the failure view; the property
        // then points to the server before the refresh.
        System.setProperty("xifen.server", "http://127.0.0.1:1");
        FeedbackLauncher.openVideo(app(), "501");
        // The page is built from the intent that FeedbackLauncher.openVideo recorded.
        VideoDetailActivity page = start(shadowOf(app()).getNextStartedActivity());
        await(() -> page.findViewById(R.id.tv_load_failed).getVisibility() == View.VISIBLE);
        System.setProperty("xifen.server", server.url());

        new RefreshListener(page).onPullDownToRefresh(null);
        await(() -> !page.videoItems.isEmpty() && uri(page) != null);
        // Expected item types for video 501; the indexes used by other tests (3 for the comment
        // head, 5 for the reply, 8 for comment 9001) depend on this order.
        assertEquals("[256, 257, 259, 262, 263, 263, 263, 264, 263, 260]", types(page).toString());
        assertEquals(3, page.videoItems.get(3).videoCommentHead.commentNum);
        assertEquals("太帅了", page.videoItems.get(5).normalCommentEntity.replyNormalCommentEntity.comment);
        assertEquals("王者峡谷五杀集锦", PlayHistoryUtil.getHistoryList(page).get(0).title);

        View header = row(page, 0).itemView;
        assertEquals("粉丝 1", text(header.findViewById(R.id.tv_fans)));
        View bar = page.findViewById(R.id.keyboard_comment);
        assertTrue(page.findViewById(R.id.ptr_video_detail).getHeight() > 0);
        // The header must end above the comment bar, and the bar must end at the bottom of the
        // decor view.
        assertTrue(top(header) + header.getHeight() <= top(bar));
        assertEquals(page.getWindow().getDecorView().getHeight(), top(bar) + bar.getHeight());
    }

    @Test
    public void playPicksTheSourceByNetworkAndGoesFullScreen() throws Exception {
        VideoDetailActivity page = open("501", true);
        // Without Wi-Fi the _low file is expected; once Wi-Fi is faked below, the plain 501.mp4 is
        // expected instead.
        await(() -> (server.url() + "/video/501_low.mp4").equals(uri(page)));
        // playerControl's second child toggles full screen, which hides the list; onBackPressed
        // must leave full screen.
        page.playerControl.getChildAt(1).performClick();
        assertTrue(page.playerControl.isFullScreen());
        assertEquals(View.GONE, page.findViewById(R.id.ptr_video_detail).getVisibility());
        page.onBackPressed();
        assertFalse(page.playerControl.isFullScreen());

        // Opening 502 here only checks its load-failure toast.
        open("502", true);
        awaitToast("视频加载失败");

        shadowOf((ConnectivityManager) app().getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        VideoDetailActivity wifi = open("501", true);
        await(() -> (server.url() + "/video/501.mp4").equals(uri(wifi)));
    }

    @Test
    public void pullDownRefreshesAndPullUpAppendsTheNextPage() throws Exception {
        // Video 601 gets 12 comments; the first page shows 10, and pulling up must append the
        // other 2.
        JsonObject video = JsonParser.parseString("{id:601,bid:'10003',click:5}").getAsJsonObject();
        server.data.getAsJsonArray("videos").add(video);
        for (int i = 0; i < 12; i++) {
            server.data.getAsJsonArray("comments").add(JsonParser.parseString(
                    "{id:'" + (7000 + i) + "',cid:'601',bid:'10003',comment:'c',time:" + i + ",likeNum:0}"));
        }
        VideoDetailActivity page = open("601", true);
        assertEquals(10, types(page).stream().filter(t -> t == 263).count());
        new RefreshListener(page).onPullUpToRefresh(null);
        await(() -> types(page).stream().filter(t -> t == 263).count() == 12);

        // Editing the shared JSON object changes what the server returns, so the pull-down must
        // bring back the new view count of 6.
        video.addProperty("click", 6);
        new RefreshListener(page).onPullDownToRefresh(null);
        await(() -> !page.videoItems.isEmpty() && page.videoItems.get(1).videoToolItem.videoLookTimes == 6);
    }

    @Test
    public void postAndReplyToComments() throws Exception {
        loginAs("xiaoming");
        VideoDetailActivity page = open("502", true);
        // 502 has no play source: its toast comes before the comment toasts, not among them
        awaitToast("视频加载失败");
        // Rejected in turn: a blank comment, a short one even with padding spaces, and one over
        // 500 characters; only then is a valid comment posted.
        send(page, " ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        send(page, "  abc  ");
        assertEquals("你输入的文字太少", ShadowToast.getTextOfLatestToast());
        // new char[501] is filled with '\0', so replace yields 501 copies of 长, one over the
        // limit.
        send(page, new String(new char[501]).replace('\0', '长'));
        assertEquals("你输入的文字超过了500个", ShadowToast.getTextOfLatestToast());
        send(page, "第一条评论来了");
        awaitToast("评论成功");
        // The comment head is looked up rather than taken at a fixed index, because 502's list
        // differs from 501's.
        int head = types(page).indexOf(262);
        assertEquals(1, page.videoItems.get(head).videoCommentHead.commentNum);
        assertEquals("第一条评论来了", page.videoItems.get(head + 1).normalCommentEntity.comment);

        // Item 0 picks reply. The reply then sits at head + 1, and its replyNormalCommentEntity
        // must carry the original comment.
        act(page, head + 1, 0);
        send(page, "回复一下楼主");
        awaitToast("回复成功");
        assertEquals("第一条评论来了", page.videoItems.get(head + 1).normalCommentEntity.replyNormalCommentEntity.comment);
        // Reopening reads the count back from the server: one comment plus one reply gives 2.
        VideoDetailActivity again = open("502", true);
        assertEquals(2, again.videoItems.get(types(again).indexOf(262)).videoCommentHead.commentNum);
    }

    @Test
    public void praiseIsCountedAndRemembered() throws Exception {
        VideoDetailActivity page = open("501", true);
        // Clicking row 8 must store a like for comment 9001. The holder is fetched again
        // afterwards, so the checks see the rebound row selected, recoloured and showing 4.
        TextView like = ((CommentViewHolder) row(page, 8)).likeButton;
        int unliked = likeColor(like);
        like.performClick();
        await(() -> CommentLikeUtils.isLiked(page, "501", "9001"));
        like = ((CommentViewHolder) row(page, 8)).likeButton;
        assertTrue(like.isSelected());
        assertNotEquals(unliked, likeColor(like));
        assertEquals("4", text(like));

        // A request with only cid set is expected to fail and toast the praise failure.
        CommentPraiseRequest missing = new CommentPraiseRequest();
        missing.cid = "501";
        page.praiseComment(missing);
        awaitToast("点赞失败");
    }

    @Test
    public void aCommentTappedTwiceIsUncheckedOnItsRow() throws Exception {
        VideoDetailActivity page = open("501", true);
        // Two clicks on the same comment's listener, with the row laid out before each, must leave
        // its toggle unchecked.
        for (int tap = 0; tap < 2; tap++) {
            row(page, 5);
            page.videoItems.get(5).normalCommentEntity.getCommentClickListener().onClick();
        }
        assertFalse(((CommentViewHolder) row(page, 5)).commentToggle.isChecked());
    }

    static int likeColor(TextView like) {
        // The current state of the first compound drawable is a GradientDrawable whose colour
        // differs between liked and unliked.
        return ((GradientDrawable) like.getCompoundDrawables()[0].getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void reportStripsEmoji() throws Exception {
        VideoDetailActivity page = open("501", true);
        // Reports are counted before acting, because the shared data may already hold some from
        // earlier tests.
        int reports = server.data.getAsJsonArray("reports").size();
        // Item 1 picks report. The direct reportContent call then adds a second report, whose info
        // must lose the escaped symbols and keep 好评.
        act(page, 5, 1);
        awaitToast("举报成功");
        page.presenter.reportContent("http://www.videosite.example/c/501.html", "好\uD83D\uDE00评\u2600");
        await(() -> server.data.getAsJsonArray("reports").size() == reports + 2);
        assertEquals("好评", server.data.getAsJsonArray("reports").get(reports + 1).getAsJsonObject().get("info").getAsString());
        // An empty URL is expected to fail with the send-failure toast.
        page.presenter.reportContent("", "x");
        awaitToast("发送失败");
    }

    @Test
    public void followAndUnfollowTheUploader() throws Exception {
        ((FollowViewHolder) row(open("502", true), 0)).rootView.performClick();
        assertEquals(LoginFragment.class.getName(),
                shadowOf(app()).getNextStartedActivity().getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));

        loginAs("xiaoming");
        VideoDetailActivity page = open("502", true);
        ((FollowViewHolder) row(page, 0)).rootView.performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        // xiaoming already follows 502's uploader, so the first tap asks first; the left button
        // unfollows, taking the count to 1, and the next tap follows again, making it 2 and
        // showing the success title.
        assertEquals("你已是Lily的游戏时间的粉丝了哦！", text(dialog.getMessageView()));
        dialog.findViewById(R.id.btn_dialog_left).performClick();
        await(() -> page.videoItems.get(0).videoUserInfo.fansCount == 1);
        ((FollowViewHolder) row(page, 0)).rootView.performClick();
        await(() -> page.videoItems.get(0).videoUserInfo.isFans);
        assertEquals(2, page.videoItems.get(0).videoUserInfo.fansCount);
        assertEquals("关注成功", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)));
    }

    @Test
    public void shareUpdatesTheShareCount() throws Exception {
        VideoDetailActivity page = open("501", true);
        page.findViewById(R.id.ibtn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin).performClick();
        // Sharing to WeChat must raise the total of tool button index 3 to 1.
        await(() -> page.videoItems.get(1).videoToolItem.buttonIcon.get(3).total == 1);
    }

    @Test
    public void moreMenuOpensHomeAndFeedback() throws Exception {
        VideoDetailActivity page = open("501", true);
        // The menu is opened again before each of the two picks.
        for (int item = 0; item < 2; item++) {
            page.findViewById(R.id.ibtn_menu).performClick();
            ((ListView) shadowOf(app()).getLatestPopupWindow().getContentView()).performItemClick(null, item, item);
        }
        // The intents come back oldest first, so item 0 is expected to open feedback and item 1
        // the main screen at index 0.
        assertEquals(FeedbackFragment.class.getName(),
                shadowOf(app()).getNextStartedActivity().getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
        assertEquals(0, shadowOf(app()).getNextStartedActivity().getIntExtra(MainActivity.EXTRA_INDEX, -1));
    }

    @Test
    public void videosThatCannotBeShownGetTheirMessage() throws Exception {
        // Id 999 never fills videoItems, so open does not wait; the error view counts as ready
        // once tv_button exists.
        VideoDetailActivity missing = open("999", false);
        await(() -> missing.findViewById(R.id.tv_button) != null);
        assertEquals(app().getString(R.string.video_not_exist), text(missing.findViewById(R.id.tv_hint)));
        assertEquals("回到首页", text(missing.findViewById(R.id.tv_button)));

        VideoDetailActivity auditing = open("503", false);
        await(() -> auditing.findViewById(R.id.tv_button) != null);
        assertEquals("刷新", text(auditing.findViewById(R.id.tv_button)));
        // The third video entry is given audit 1, after which the refresh button must finish this
        // page and start a new VideoDetailActivity.
        server.data.getAsJsonArray("videos").get(2).getAsJsonObject().addProperty("audit", 1);
        auditing.findViewById(R.id.tv_button).performClick();
        await(auditing::isFinishing);
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headerDownloadsTheCompanionApp() throws Exception {
        ((FollowViewHolder) row(open("501", true), 0)).downloadButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
