/*
 * Runs MainActivity against a fresh StandInServer per test and checks the tab set, the home list
 * the server's template produces, the intents its taps start, and a follow and unfollow round
 * trip. open() goes through the app navigator, so MainActivity is built from the real start
 * intent. homeList() waits for items, then forces a measure and layout 40000 px tall so every row
 * is bound and findViewHolderForAdapterPosition can find it. Tests read and change server.data
 * directly to set up or check server-side state.
 */
package com.privetix.xifenapp.show.activity;

import static com.privetix.xifenapp.TestHelper.await;
import static com.privetix.xifenapp.TestHelper.login;
import static com.privetix.xifenapp.TestHelper.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.standin.StandInServer;
import com.privetix.universaltemplate.show.fragment.BlankFragmentTemplate;
import com.privetix.universaltemplate.show.viewholder.UTHotVideoViewHolder;
import com.privetix.universaltemplate.show.viewholder.UTIdolDynamicViewHolder;
import com.privetix.universaltemplate.show.viewholder.UTProductionViewHolder;
import com.privetix.universaltemplate.show.viewholder.UTStarListViewHolder;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.fragment.search.SearchResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    StandInServer server;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void start() throws Exception {
        // Started before each test and stopped in @After, so each test sees freshly seeded data.
        server = StandInServer.start();
    }

    void open() {
        AppComponent.getInstance().getNavigator().startMainActivity(RuntimeEnvironment.getApplication(), 0);
        // The navigator queues the start on the application, and that intent is taken from its
        // shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // visible() attaches the window so later layouts and clicks behave as on screen.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        main = controller.get();
    }

    String tabs() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < main.getTabLayout().getTabCount(); i++) {
            titles.add(main.getTabLayout().getTabAt(i).getText().toString());
        }
        // Titles come out as a list string, such as "[a, b]".
        return titles.toString();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The home list, laid out tall enough to bind every item. */
    RecyclerView homeList() throws InterruptedException {
        // The home template is the first fragment the support manager holds.
        BlankFragmentTemplate home = (BlankFragmentTemplate) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) home.getScrollableView();
        await(() -> list.getAdapter().getItemCount() > 0);
        // RecyclerView only binds holders for rows that fit, so an exact 1000 x 40000 size makes
        // every row a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 40000);
        return list;
    }

    @Test
    public void tabsComeFromTheMainTemplateNodeThenMainLoginAfterLogin() throws Exception {
        open();
        // Before login the tabs are home and search; after login a "mine" tab is added.
        assertEquals("[首页, 搜索]", tabs());
        assertEquals(0, main.getViewPager().getCurrentItem());
        assertTrue(main.getViewPager().getAdapter().instantiateItem(main.getViewPager(), 0) instanceof BlankFragmentTemplate);

        shadowOf(main).clickMenuItem(R.id.menu_main_login);
        // The menu item queues the login screen, which is built from that intent.
        UTFragmentActivity login = Robolectric.buildActivity(UTFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login(login, "xiaoming", "abc123");
        await(login::isFinishing);
        // The tabs are checked again after a pause and resume cycle, as happens on returning from
        // the login screen.
        controller.pause().resume();
        assertEquals("[首页, 搜索, 我的]", tabs());
        main.getViewPager().setCurrentItem(1);
        EditText keyword = (EditText) main.findViewById(R.id.et_search_keyword);
        keyword.setText("赛车");
        // A search IME action on the keyword box opens SearchResultFragment through
        // UTFragmentActivity.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(SearchResultFragment.class.getName(), shadowOf(main).getNextStartedActivity().getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
    }

    @Test
    public void homeListShowsTheServersItemsAndOpensVideoAndZone() throws Exception {
        open();
        RecyclerView list = homeList();
        // 3 ranked videos, 3 hot videos, the users, then the idol posts
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof UTProductionViewHolder);
        // The list is laid out from the top, so child 0 is adapter position 0.
        assertEquals("王者峡谷五杀集锦", ((TextView) list.getChildAt(0).findViewById(R.id.item_tv_production_title)).getText().toString());
        View hot = list.findViewHolderForAdapterPosition(3).itemView;
        assertTrue(list.findViewHolderForAdapterPosition(3) instanceof UTHotVideoViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(6) instanceof UTStarListViewHolder);
        int last = list.getAdapter().getItemCount() - 1;
        assertTrue(list.findViewHolderForAdapterPosition(last) instanceof UTIdolDynamicViewHolder);

        // avatars alternate sides down the hot videos
        for (int i = 3; i < 6; i++) {
            RelativeLayout.LayoutParams avatar = (RelativeLayout.LayoutParams) list.findViewHolderForAdapterPosition(i)
                    .itemView.findViewById(R.id.fl_avatar).getLayoutParams();
            // Even positions (only 4 here) carry ALIGN_PARENT_RIGHT, which getRule reports as
            // non-zero; positions 3 and 5 do not.
            assertEquals(i % 2 == 0, avatar.getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0);
        }

        // The video image opens VideoDetailActivity with videoId 501; the avatar opens
        // MyZoneFragment with bid 10001 in the EXTRA_ARGS bundle.
        hot.findViewById(R.id.item_iv_video_img).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals("com.privetix.aipaibase.video.show.activity.video.VideoDetailActivity", video.getComponent().getClassName());
        assertEquals("501", video.getStringExtra("videoId"));
        hot.findViewById(R.id.fl_avatar).performClick();
        Intent zone = shadowOf(main).getNextStartedActivity();
        assertEquals("com.privetix.xifenapp.show.fragment.zone.MyZoneFragment", zone.getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
        assertEquals("10001", zone.getBundleExtra(UTFragmentActivity.EXTRA_ARGS).getString("bid"));

        // a reload shows the server's new ranking
        JsonObject racing = server.data.getAsJsonArray("videos").get(2).getAsJsonObject();
        // Raising the third video's click count to 99999 should move it to the top of the ranking
        // after a reload.
        racing.addProperty("click", 99999);
        BlankFragmentTemplate home = (BlankFragmentTemplate) main.getSupportFragmentManager().getFragments().get(0);
        // The reload is asynchronous, so the list is laid out again and the test waits until the
        // first title changes.
        home.onAnewFragment();
        await(() -> list.getAdapter().getItemCount() > 0);
        list.layout(0, 0, 1000, 40000);
        await(() -> "赛车漂移教学".equals(((TextView) list.getChildAt(0).findViewById(R.id.item_tv_production_title)).getText().toString()));
    }

    @Test
    public void starListFollowsAndUnfollowsThroughTheServer() throws Exception {
        // Logging in before opening the main screen means the home list is fetched as that user.
        loginAs("xiaoming");
        open();
        View star = homeList().findViewHolderForAdapterPosition(7).itemView;
        TextView follow = (TextView) star.findViewById(R.id.item_ibtn_star_fans);
        // This array is fetched before the taps and read after them, so the checks see changes
        // only if the server updates that same array in place.
        JsonArray follows = server.user("10001").getAsJsonArray("follows");
        assertEquals("大伟", ((TextView) star.findViewById(R.id.item_tv_star_name)).getText().toString());
        assertEquals("粉他", follow.getText().toString());

        // Following updates the button once the server replies, and 10003 is added to user 10001's
        // follows.
        follow.performClick();
        await(() -> "已粉".equals(follow.getText().toString()));
        assertTrue(follows.contains(new JsonPrimitive("10003")));

        // A second tap does not unfollow at once; it opens a dialog saying the user is already a
        // fan of this star.
        follow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你已经是大伟的粉丝了", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The left dialog button confirms the unfollow, which restores the text and removes 10003.
        dialog.findViewById(R.id.btn_dialog_left).performClick();
        await(() -> "粉他".equals(follow.getText().toString()));
        assertFalse(follows.contains(new JsonPrimitive("10003")));
    }
}
