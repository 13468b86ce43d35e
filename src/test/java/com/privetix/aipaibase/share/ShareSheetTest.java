/*
 * Exercises the share sheet that VideoShareHelper opens for a sample VideoInfo, and the
 * ShareActivity route through ShareDialogs. A Recorder listener logs taps on platform rows, and
 * Config.reply chooses what the share call answers. The After step resets Config.reply to
 * REPLY_COMPLETE, so a later test is not left with a cancel or error reply. Other tests check the
 * layout for each ShareWindowType, the rewrite of video page URLs to share URLs, and that the QQ
 * targets require the QQ package.
 */
package com.privetix.aipaibase.share;

import static com.privetix.xifenapp.TestHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.chalk.kit.util.DeviceUtils;
import com.privetix.aipaibase.R;
import com.privetix.aipaibase.share.constants.ShareContentType;
import com.privetix.aipaibase.share.constants.SharePlatform;
import com.privetix.aipaibase.share.constants.ShareWindowType;
import com.privetix.aipaibase.share.entity.BaseShareEntity;
import com.privetix.aipaibase.share.listener.ShareListener;
import com.privetix.aipaibase.share.sheet.ShareDialogs;
import com.privetix.aipaibase.share.video.VideoShareHelper;
import com.privetix.aipaibase.share.view.ShareActivity;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.umeng.socialize.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Keeps every listener callback as a string in call order, so one list assertion checks both
     * which callbacks ran and their sequence.
     */
    static class Recorder implements ShareListener {
        final List<String> events = new ArrayList<>();

        public void onShareSuccess() { events.add("success"); }

        public void onShareError() { events.add("error"); }

        public void onShareStart(SharePlatform platform) { events.add("start " + platform); }

        public void onShareCancel() { events.add("cancel"); }
    }

    /**
     * Registers the com.tencent.mobileqq package with the shadow package manager; the QQ and QZone
     * rows need it before they share.
     */
    static void installQq() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    private Dialog showSheet(ShareWindowType type, Recorder recorder) {
        VideoInfo video = new VideoInfo();
        video.title = "猫";
        video.nickname = "小明";
        video.adwords = "好看";
        video.big = "http://img.example/1.jpg";
        video.url = "http://www.videosite.example/c/1.html";
        // Position 0 and the given window type are passed through; the recorder may be null for
        // tests that only inspect layout.
        return VideoShareHelper.showVideoShareDialog(activity, video, 0, type, recorder);
    }

    /**
     * The sheet must close on the tap. Outcomes arrive asynchronously, so this waits until exactly
     * the expected number of events exists before returning them.
     */
    private List<String> pick(int id, int events) {
        Recorder recorder = new Recorder();
        Dialog dialog = showSheet(ShareWindowType.NORMAL, recorder);
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
        await(() -> recorder.events.size() == events);
        return recorder.events;
    }

    @After
    public void answerAgain() {
        Config.reply = Config.REPLY_COMPLETE;
    }

    @Test
    public void aPlatformTapSharesThroughTheSdkAndReportsItsOutcome() {
        installQq();
        // Each row reports its own SharePlatform; with the default reply every platform gives
        // start, then success.
        assertEquals(Arrays.asList("start QZONE", "success"), pick(R.id.ll_qzone, 2));
        assertEquals(Arrays.asList("start WEIXIN", "success"), pick(R.id.ll_weixin, 2));
        assertEquals(Arrays.asList("start WEIXIN_CIRCLE", "success"), pick(R.id.ll_weixin_circle, 2));
        assertEquals(Arrays.asList("start QQ", "success"), pick(R.id.ll_qq, 2));
        assertEquals(Arrays.asList("start SINA", "success"), pick(R.id.ll_sina_weibo, 2));
        Config.reply = Config.REPLY_CANCEL;
        assertEquals(Arrays.asList("start QQ", "cancel"), pick(R.id.ll_qq, 2));
        assertEquals(Arrays.asList("start QZONE", "cancel"), pick(R.id.ll_qzone, 2));
        Config.reply = Config.REPLY_ERROR;
        assertEquals(Arrays.asList("start WEIXIN", "error"), pick(R.id.ll_weixin, 2));
        assertEquals(Arrays.asList("start SINA", "error"), pick(R.id.ll_sina_weibo, 2));
        // REPLY_NONE is expected to surface as error, the same as REPLY_ERROR.
        Config.reply = Config.REPLY_NONE;
        assertEquals(Arrays.asList("start SINA", "error"), pick(R.id.ll_sina_weibo, 2));
    }

    @Test
    public void qqAndQzoneNeedTheQqApp() {
        // Without the QQ package only start is reported, with no success, cancel or error, and a
        // toast asks for the QQ client.
        assertEquals(Arrays.asList("start QZONE"), pick(R.id.ll_qzone, 1));
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        installQq();
        assertEquals(Arrays.asList("start QZONE", "success"), pick(R.id.ll_qzone, 2));
    }

    @Test
    public void closeButtonAndBackdropCancel() {
        // Both the close button and the container backdrop must dismiss a FULLSCREEN_BOTTOM sheet
        // and report exactly one cancel.
        for (int id : new int[]{R.id.ibtn_cancel, R.id.rl_container}) {
            Recorder recorder = new Recorder();
            Dialog dialog = showSheet(ShareWindowType.FULLSCREEN_BOTTOM, recorder);
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(Arrays.asList("cancel"), recorder.events);
        }
    }

    @Test
    public void windowTypeSetsTitleCancelGravityWidthAndMargin() {
        // NORMAL shows the title, keeps the cancel button INVISIBLE so its space stays, docks at
        // the bottom and spans the full screen width.
        Dialog normal = showSheet(ShareWindowType.NORMAL, null);
        assertEquals(View.VISIBLE, normal.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.INVISIBLE, normal.findViewById(R.id.ibtn_cancel).getVisibility());
        assertEquals(Gravity.BOTTOM, normal.getWindow().getAttributes().gravity);
        assertEquals(DeviceUtils.getScreenWidth(activity), normal.getWindow().getAttributes().width);
        // the test screen is at most 480 px wide, so the content keeps 50 dp free at the bottom
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.dp_50);
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) normal.findViewById(R.id.layout_real).getLayoutParams()).bottomMargin);

        // FULLSCREEN_RIGHT hides title and cancel with GONE, docks right, is narrower than the
        // screen and has no bottom margin.
        Dialog right = showSheet(ShareWindowType.FULLSCREEN_RIGHT, null);
        assertEquals(View.GONE, right.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, right.findViewById(R.id.ibtn_cancel).getVisibility());
        assertEquals(Gravity.RIGHT, right.getWindow().getAttributes().gravity);
        assertFalse(right.getWindow().getAttributes().width == DeviceUtils.getScreenWidth(activity));
        assertEquals(0, ((ViewGroup.MarginLayoutParams) right.findViewById(R.id.layout_real).getLayoutParams()).bottomMargin);
    }

    @Test
    public void videoPagesBecomeSharePages() {
        // Both the c and the hd path segments become s, and the numeric page name is kept.
        assertEquals("http://www.videosite.example/s/1.html", VideoShareHelper.toShareUrl("http://www.videosite.example/c/1.html"));
        assertEquals("http://www.videosite.example/s/2.html", VideoShareHelper.toShareUrl("http://www.videosite.example/hd/2.html"));
    }

    @Test
    public void shareScreenSharesTheEntityAndCloses() {
        BaseShareEntity entity = new BaseShareEntity();
        entity.setTitle("标题");
        entity.setShareContent("内容");
        entity.setTargetUrl("http://www.videosite.example/s/1.html");
        ShareDialogs.launchShareActivity(RuntimeEnvironment.getApplication(), ShareContentType.VIDEO, entity);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is started from the application context, so it must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // VIDEO is expected as share_content_type 2; the default of 0 makes a missing extra fail.
        assertEquals(2, intent.getIntExtra("share_content_type", 0));

        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // The privetix row must exist on this screen, and a Sina tap must end with the activity
        // finishing.
        assertNotNull(screen.findViewById(R.id.ll_privetix));
        screen.findViewById(R.id.ll_sina_weibo).performClick();
        await(screen::isFinishing);
    }
}
