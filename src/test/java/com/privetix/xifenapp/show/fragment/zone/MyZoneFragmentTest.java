/*
 * Tests the user zone screen against a StandInServer started for each test. It covers another
 * user's zone, opened through the app navigator, and the logged-in user's own zone, shown as the
 * third page of MainActivity. open lets the navigator start an intent on the application, builds
 * UTFragmentActivity from that intent and waits until either a nickname or the load-error view
 * appears. touch builds the MotionEvents that drive the pager and the pull-to-refresh layout, and
 * dialogText reads the latest CustomDialog's message. The tests cover info and follow status, the
 * tab lock on others' zones, load failure, refresh, follow and unfollow, hint dialogs with their
 * statistics logs, and the avatar background.
 */
package com.privetix.xifenapp.show.fragment.zone;

import static com.privetix.xifenapp.TestHelper.await;
import static com.privetix.xifenapp.TestHelper.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.tools.dialog.custom.CustomDialog;
import com.privetix.standin.StandInServer;
import com.privetix.universaltemplate.show.fragment.BlankFragmentTemplate;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.MainActivity;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** A user's zone against the stand-in server: own and others', refresh, follow, hints. */
@RunWith(RobolectricTestRunner.class)
public class MyZoneFragmentTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the zone of bid as the search results and lists do, and waits for its info. */
    static MyZoneFragment open(String bid) throws InterruptedException {
        // The navigator starts from the application context, so the intent is read from the
        // application's shadow rather than an activity's.
        AppComponent.getInstance().getNavigator().openUserSpace(RuntimeEnvironment.getApplication(), bid);
        UTFragmentActivity screen = Robolectric.buildActivity(UTFragmentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        MyZoneFragment zone = (MyZoneFragment) screen.getSupportFragmentManager().findFragmentById(R.id.ut_fragment_container);
        // Either outcome ends the wait, so the failure test can reuse this helper.
        await(() -> text(zone, R.id.zone_nickname).length() > 0 || zone.getView().findViewById(R.id.zone_load_error).isShown());
        return zone;
    }

    static MotionEvent touch(int action, int y) {
        // Down time and event time 0, x 10, meta state 0.
        return MotionEvent.obtain(0, 0, action, 10, y, 0);
    }

    static String text(MyZoneFragment zone, int id) {
        return ((TextView) zone.getView().findViewById(id)).getText().toString();
    }

    static String dialogText() {
        return ((CustomDialog) ShadowDialog.getLatestDialog()).getMessageView().getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void othersZoneShowsInfoAndFansStatusAndKeepsToTheFirstTab() throws Exception {
        loginAs("dawei");
        MyZoneFragment zone = open("10001");
        assertEquals("小明解说", text(zone, R.id.zone_nickname));
        assertEquals("关注 1", text(zone, R.id.zone_idol_count));
        assertEquals("粉丝 1", text(zone, R.id.zone_fans_count));
        await(() -> "已粉".equals(zone.getFansButton().getText().toString()));
        assertTrue(zone.getFansButton().isShown());
        assertEquals("所有游戏视频", zone.getTabLayout().getTabAt(1).getText().toString());
        // On someone else's zone the pager refuses touches. Selecting the second tab shows a hint
        // dialog and snaps back to tab 0.
        assertFalse(zone.getViewPager().onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10)));
        zone.getViewPager().setCurrentItem(1);
        assertEquals(string(R.string.click_all_video_hint), dialogText());
        assertEquals(0, zone.getViewPager().getCurrentItem());
    }

    @Test
    public void ownZoneIsAPageOfTheMainScreen() throws Exception {
        loginAs("xiaoming");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertEquals("我的", main.getTabLayout().getTabAt(2).getText().toString());
        main.getTabLayout().getTabAt(2).select();
        // instantiateItem hands back the adapter's page fragment for position 2.
        MyZoneFragment zone = (MyZoneFragment) main.getViewPager().getAdapter().instantiateItem(main.getViewPager(), 2);
        await(() -> "小明解说".equals(text(zone, R.id.zone_nickname)));
        // On the user's own zone the follow button is hidden, the pager accepts touches and tab 1
        // stays selected without a hint dialog.
        assertFalse(zone.getFansButton().isShown());
        assertTrue(zone.getViewPager().onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10)));
        zone.getViewPager().setCurrentItem(1);
        assertEquals(1, zone.getViewPager().getCurrentItem());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
    }

    @Test
    public void failureShowsTheErrorState() throws Exception {
        // Bid 99999 makes the info request fail, which gives a toast and the error view.
        MyZoneFragment zone = open("99999");
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertTrue(zone.getView().findViewById(R.id.zone_load_error).isShown());
    }

    @Test
    public void refreshReloadsInfoAndPages() throws Exception {
        MyZoneFragment zone = open("10002");
        // The first pager page's scrollable list, reached through its BlankFragmentTemplate.
        RecyclerView list = (RecyclerView) ((BlankFragmentTemplate) ((FragmentPagerAdapter) zone.getViewPager().getAdapter()).getItem(0)).getScrollableView();
        await(() -> list.getAdapter().getItemCount() == 1);
        // These server changes come after the first load, so they only show once a refresh runs.
        server.user("10002").addProperty("nickname", "Lily");
        JsonObject video = server.data.getAsJsonArray("videos").get(1).deepCopy().getAsJsonObject();
        video.addProperty("id", 504);
        server.data.getAsJsonArray("videos").add(video);
        // Down at y 10, moves to 30 and 400, then up at 400. This is a 390 px pull, which starts
        // the refresh.
        for (int y : new int[]{10, 30, 400}) {
            zone.getRefreshLayout().dispatchTouchEvent(touch(y == 10 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, y));
        }
        zone.getRefreshLayout().dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 400));
        await(() -> "Lily".equals(text(zone, R.id.zone_nickname)) && list.getAdapter().getItemCount() == 2);
        // After the refresh the header child's height has gone back to 0.
        assertEquals(0, zone.getRefreshLayout().getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void followThenUnfollow() throws Exception {
        loginAs("xiaoming");
        MyZoneFragment zone = open("10003");
        await(() -> "粉Ta".equals(zone.getFansButton().getText().toString()));
        // lets the fans-status query, sent after the zone info, answer before the follow
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Following shows the chat hint dialog once it is done, and the server's follows list
        // gains 10003.
        zone.getFollowView().performClick();
        await(() -> "已粉".equals(zone.getFansButton().getText().toString()));
        assertEquals(string(R.string.click_my_zone_chat), dialogText());
        assertTrue(server.user("10001").getAsJsonArray("follows").contains(new JsonPrimitive("10003")));
        ShadowDialog.getLatestDialog().dismiss();
        // Tapping again on a followed user asks before unfollowing, and the left button confirms.
        zone.getFollowView().performClick();
        assertEquals("你已经是大伟的粉丝了", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
        await(() -> "粉Ta".equals(zone.getFansButton().getText().toString()));
        assertFalse(server.user("10001").getAsJsonArray("follows").contains(new JsonPrimitive("10003")));
    }

    @Test
    public void idolFansAndChatOfferTheApp() throws Exception {
        MyZoneFragment zone = open("10001");
        View[] views = {zone.getIdolView(), zone.getFansView(), zone.getChatView()};
        int[] texts = {R.string.click_idol_or_fan_hint, R.string.click_idol_or_fan_hint, R.string.click_my_zone_chat};
        for (int i = 0; i < views.length; i++) {
            views[i].performClick();
            assertEquals(string(texts[i]), dialogText());
            // The right button of each hint dialog logs a statistics event under the tag "xifen".
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
            // The event id is the fixed prefix with 19 + i appended, so the three views log ids
            // ending 19, 20 and 21.
            String event = "statistics event 100200000" + (19 + i);
            assertTrue(ShadowLog.getLogsForTag("xifen").stream().anyMatch(log -> log.msg.equals(event)));
        }
    }

    @Test
    public void avatarBlursIntoTheBackground() throws Exception {
        MyZoneFragment zone = open("10001");
        ImageView avatarView = (ImageView) zone.getView().findViewById(R.id.zone_avatar);
        // Passes once the avatar has a drawable and the background ImageView holds a
        // BitmapDrawable.
        await(() -> avatarView.getDrawable() != null && zone.backgroundImageView.getDrawable() instanceof BitmapDrawable);
    }
}
