package com.umeng.socialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privetix.aipaibase.share.ShareSheetTest;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Sign-in, profile and share flows through the project's handler classes on the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInAndShareSdkTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UMShareAPI api = UMShareAPI.get(activity);
    private final List<String> events = new ArrayList<>();
    private Map<String, String> data;

    private final UMAuthListener auth = new UMAuthListener() {
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            data = map;
            events.add("complete " + platform + " " + action);
        }

        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            events.add("error " + platform + " " + action + " " + t.getMessage());
        }

        public void onCancel(SHARE_MEDIA platform, int action) {
            events.add("cancel " + platform + " " + action);
        }
    };

    private final UMShareListener share = new UMShareListener() {
        public void onResult(SHARE_MEDIA platform) { events.add("shared " + platform); }

        public void onError(SHARE_MEDIA platform, Throwable t) { events.add("error " + platform + " " + t.getMessage()); }

        public void onCancel(SHARE_MEDIA platform) { events.add("cancel " + platform); }
    };

    private String next() {
        ShareSheetTest.await(() -> !events.isEmpty());
        return events.remove(0);
    }

    private void awaitLog(String text) {
        ShareSheetTest.await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text)));
    }

    private void share(SHARE_MEDIA platform, String url) {
        new ShareAction(activity).setPlatform(platform).withText("t").withTargetUrl(url).setCallback(share).share();
    }

    @After
    public void answerAgain() {
        Config.reply = Config.REPLY_COMPLETE;
    }

    @Test
    public void qqSignInUploadsItsTokenAndGivesANewTokenEachTime() {
        api.deleteOauth(activity, SHARE_MEDIA.QQ, auth);
        assertEquals("complete QQ 1", next());
        api.doOauthVerify(activity, SHARE_MEDIA.QQ, auth);
        assertEquals("complete QQ 0", next());
        String openid = data.get("openid");
        String token = data.get("access_token");
        assertTrue(Long.parseLong(data.get("expires_in")) > 0);
        awaitLog("upload token resp = 200 token of qq user " + openid);
        api.doOauthVerify(activity, SHARE_MEDIA.QQ, auth);
        assertEquals("complete QQ 0", next());
        assertEquals(openid, data.get("openid"));
        assertNotEquals(token, data.get("access_token"));

        api.getPlatformInfo(activity, SHARE_MEDIA.QQ, auth);
        assertEquals("complete QQ 2", next());
        assertTrue(data.get("screen_name").startsWith("qq_"));
        Config.reply = Config.REPLY_CANCEL;
        api.doOauthVerify(activity, SHARE_MEDIA.QQ, auth);
        assertEquals("cancel QQ 0", next());
        Config.reply = Config.REPLY_ERROR;
        api.deleteOauth(activity, SHARE_MEDIA.QQ, auth);
        api.getPlatformInfo(activity, SHARE_MEDIA.QQ, auth);
        assertEquals("complete QQ 1", next());
        assertTrue(next().startsWith("error QQ 2 授权失败!"));
    }

    @Test
    public void qzoneSignInAndShares() {
        api.doOauthVerify(activity, SHARE_MEDIA.QZONE, auth);
        assertEquals("complete QQ 0", next());
        Config.reply = Config.REPLY_CANCEL;
        api.doOauthVerify(activity, SHARE_MEDIA.QZONE, auth);
        assertEquals("cancel QQ 0", next());
        share(SHARE_MEDIA.QZONE, null);
        assertEquals("cancel QZONE", next());
        Config.reply = Config.REPLY_ERROR;
        share(SHARE_MEDIA.QZONE, "http://x.example/s/1");
        assertEquals("error QZONE QQ refused", next());
        share(SHARE_MEDIA.QQ, "http://x.example/s/1");
        assertEquals("error QQ QQ refused", next());
    }

    @Test
    public void weiboSignInProfileAndServerShares() {
        api.deleteOauth(activity, SHARE_MEDIA.SINA, auth);
        assertEquals("complete SINA 1", next());
        api.getPlatformInfo(activity, SHARE_MEDIA.SINA, auth);
        assertEquals("complete SINA 0", next());
        assertTrue(data.get("screen_name").startsWith("sina_"));
        Config.reply = Config.REPLY_ERROR;
        api.getPlatformInfo(activity, SHARE_MEDIA.SINA, auth);
        assertEquals("error SINA 0 profile of SINA refused", next());
        share(SHARE_MEDIA.SINA, "http://x.example/s/1");
        assertEquals("error SINA share to SINA refused", next());
        Config.reply = Config.REPLY_NONE;
        api.getPlatformInfo(activity, SHARE_MEDIA.SINA, auth);
        assertEquals("error SINA 0 resp = null", next());
        share(SHARE_MEDIA.SINA, "http://x.example/s/1");
        assertEquals("error SINA response is null", next());

        api.deleteOauth(activity, SHARE_MEDIA.SINA, auth);
        assertEquals("complete SINA 1", next());
        Config.reply = Config.REPLY_CANCEL;
        share(SHARE_MEDIA.SINA, "http://x.example/s/1");
        assertEquals("cancel SINA", next());
    }

    @Test
    public void weChatSignInUploadsItsToken() {
        api.deleteOauth(activity, SHARE_MEDIA.WEIXIN, auth);
        assertEquals("complete WEIXIN 1", next());
        Config.reply = Config.REPLY_ERROR;
        api.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, auth);
        assertEquals("error WEIXIN 2 not signed in", next());
        api.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, auth);
        assertEquals("error WEIXIN 0 WeChat refused", next());
        Config.reply = Config.REPLY_COMPLETE;
        api.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, auth);
        assertEquals("complete WEIXIN 0", next());
        awaitLog("token of wxsession user " + data.get("uid"));
        api.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, auth);
        assertEquals("complete WEIXIN 2", next());
    }
}
