/*
 * Tests the search entry and result screens end to end against a StandInServer, which is started
 * fresh before each test and stopped after it. Each screen is hosted in UTFragmentActivity. Intent
 * extras tell that activity which fragment class to show and which argument bundle to pass, and
 * the keyword always travels as "pass_search_key". The static helpers do the common steps. They
 * open a screen, reach the result fragment's child pages (videos at index 0, users at index 1),
 * read text and force a layout so rows bind. They also type and submit a keyword and take the next
 * started intent. Asynchronous work is waited on with await. Editing server.data between requests
 * changes what later requests return.
 */
package com.privetix.xifenapp.show.fragment.search;

import static com.privetix.xifenapp.TestHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.bus.BusHelper;
import com.privetix.standin.StandInServer;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.data.search.event.SearchBarReadyEvent;
import com.privetix.xifenapp.data.search.event.SearchRequestEvent;
import com.privetix.xifenapp.data.search.event.SearchResultsRefreshEvent;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
import com.privetix.xifenapp.show.search.SearchBarPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The search screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
    /**
     * Reassigned in the failure part of videoTabPagesOpensAndPrompts, so stop() always closes
     * whichever instance is current.
     */
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * keyword may be null, which puts a null "pass_search_key" in the bundle. visible() attaches
     * the window, so visibility and layout checks on the screen behave as on a shown activity.
     */
    static UTFragmentActivity open(Class<?> fragment, String keyword) {
        Bundle args = new Bundle();
        args.putString("pass_search_key", keyword);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UTFragmentActivity.class)
                .putExtra(UTFragmentActivity.EXTRA_FRAGMENT, fragment.getName()).putExtra(UTFragmentActivity.EXTRA_ARGS, args);
        return Robolectric.buildActivity(UTFragmentActivity.class, intent).setup().visible().get();
    }

    /**
     * Only works after the hosted fragment has added its child pages. The cast to T is unchecked,
     * so asking for the wrong page type fails at the caller's assignment, not here.
     */
    static <T extends Fragment> T page(Activity screen, int index) {
        Fragment result = ((UTFragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.ut_fragment_container);
        return (T) result.getChildFragmentManager().getFragments().get(index);
    }

    /** The text of the view id under parent; "" while the row is not there yet. */
    static String text(View parent, int id) {
        TextView view = parent == null ? null : (TextView) parent.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Unlike text, this throws a NullPointerException when parent has no view with this id.
     */
    static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The list laid out tall enough to bind every row. */
    static RecyclerView laidOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    /**
     * onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key, so
     * the screen's editor-action listener handles the submit.
     */
    static void search(Activity screen, String keyword) {
        EditText box = (EditText) screen.findViewById(R.id.et_search_keyword);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives the following
     * intent or null.
     */
    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void entrySearchesAndKeepsHistory() throws Exception {
        UTFragmentActivity entry = open(SearchEntryFragment.class, null);
        // A fresh app has no saved searches, so the empty-history label is visible.
        assertTrue(shown(entry.getWindow().getDecorView(), R.id.tv_history_empty));
        // An empty keyword only raises a toast and starts no result screen.
        search(entry, "");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(next(entry));
        search(entry, "赛车");
        Intent result = next(entry);
        assertEquals(SearchResultFragment.class.getName(), result.getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
        assertEquals("赛车", result.getBundleExtra(UTFragmentActivity.EXTRA_ARGS).getString("pass_search_key"));

        // A second entry screen reads the history saved by the earlier search, and the keyword
        // appears as the first history row.
        UTFragmentActivity again = open(SearchEntryFragment.class, null);
        LinearLayout history = (LinearLayout) again.findViewById(R.id.ll_history);
        assertEquals("赛车", ((TextView) history.getChildAt(0)).getText().toString());
        history.getChildAt(0).performClick();
        assertEquals("赛车", next(again).getBundleExtra(UTFragmentActivity.EXTRA_ARGS).getString("pass_search_key"));
        // Clearing the history hides ll_history (GONE) and brings the empty label back.
        again.findViewById(R.id.tv_history_clear).performClick();
        assertTrue(shown(again.getWindow().getDecorView(), R.id.tv_history_empty));
        assertEquals(View.GONE, history.getVisibility());
    }

    /** Words of the rows on screen; each row fits the width less 20dp. */
    static List<String> tagRows(Activity entry) {
        LinearLayout tags = (LinearLayout) entry.findViewById(R.id.ll_tags);
        float density = entry.getResources().getDisplayMetrics().density;
        List<String> words = new ArrayList<>();
        // The hot words never take more than three rows.
        assertTrue(tags.getChildCount() <= 3);
        for (int r = 0; r < tags.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) tags.getChildAt(r);
            float width = 0;
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView chip = (TextView) row.getChildAt(i);
                // Each chip counts as its text width plus a fixed 37dp. A row passes when that sum
                // less 7dp stays under the screen width less 20dp. For example, at density 1 on a
                // 200 px screen, two chips with 50 px of text sum to 174; 174 - 7 = 167 < 180, so
                // the row passes.
                width += chip.getPaint().measureText(chip.getText().toString()) + 37 * density;
                words.add(chip.getText().toString());
            }
            assertTrue(width - 7 * density < entry.getResources().getDisplayMetrics().widthPixels - 20 * density);
        }
        return words;
    }

    @Test
    @Config(qualifiers = "w200dp-h400dp")
    public void hotWordsComeInBatchesThatFitAndWrap() throws Exception {
        UTFragmentActivity entry = open(SearchEntryFragment.class, null);
        // The hot words arrive asynchronously, so the test waits for the first row of chips before
        // reading anything.
        await(() -> ((LinearLayout) entry.findViewById(R.id.ll_tags)).getChildCount() > 0);
        // The fetched words are cached in preferences under "recommend_search_tag" as the JSON
        // text of the server's searchWords entry "1".
        assertEquals(server.data.getAsJsonObject("searchWords").get("1").toString(),
                AppComponent.getInstance().getPreferences().getString("recommend_search_tag", null));
        List<String> first = tagRows(entry);
        List<String> shown = new ArrayList<>(first);
        // The change button swaps in the next batch. Together the two batches hold the server's
        // first eight words in order.
        entry.findViewById(R.id.tv_tag_change).performClick();
        shown.addAll(tagRows(entry));
        // the 8 first hot words in two batches, then the first batch again
        assertEquals(server.data.getAsJsonObject("searchWords").getAsJsonArray("1").asList().stream()
                .map(JsonElement::getAsString).collect(Collectors.toList()).subList(0, 8), shown);
        // A third batch wraps around to exactly the first batch.
        entry.findViewById(R.id.tv_tag_change).performClick();
        assertEquals(first, tagRows(entry));
        ((TextView) ((LinearLayout) ((LinearLayout) entry.findViewById(R.id.ll_tags)).getChildAt(0)).getChildAt(0)).performClick();
        assertEquals(first.get(0), next(entry).getBundleExtra(UTFragmentActivity.EXTRA_ARGS).getString("pass_search_key"));

        // Without entry "1" on the server, a newly opened entry screen ends up showing
        // tv_tag_empty.
        server.data.getAsJsonObject("searchWords").remove("1");
        UTFragmentActivity failed = open(SearchEntryFragment.class, null);
        await(() -> shown(failed.getWindow().getDecorView(), R.id.tv_tag_empty));
    }

    @Test
    public void resultBarReloadsBothTabsAndWaitsForBoth() throws Exception {
        UTFragmentActivity screen = open(SearchResultFragment.class, "小明");
        View bar = screen.getWindow().getDecorView();
        VideoSearchResultFragment videos = page(screen, 0);
        UserSearchResultFragment users = page(screen, 1);
        // The spinner and the tip are both hidden only once the first loads of the bar have
        // finished.
        await(() -> !shown(bar, R.id.pb_search_loading) && !shown(bar, R.id.tv_search_tip));
        assertEquals("1个结果", text(videos.getView(), R.id.tv_result_video_count));
        assertEquals("1个结果", text(users.getView(), R.id.tv_result_user_count));

        ((EditText) screen.findViewById(R.id.et_search_keyword)).setText("Lily");
        assertTrue(shown(bar, R.id.tv_search_hint));
        // On the result screen a submit searches in place. It shows the spinner, hides the hint
        // and starts no new activity.
        search(screen, "Lily");
        assertTrue(shown(bar, R.id.pb_search_loading) && !shown(bar, R.id.tv_search_hint));
        assertNull(next(screen));
        // Advances the paused main-looper clock by a second, so posts delayed on it can run before
        // the test waits for the spinner to hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> !shown(bar, R.id.pb_search_loading));
        // Both tabs reload with the new keyword, so the first row of each list shows that user's
        // name.
        RecyclerView list = laidOut(videos.getRecyclerView(), 1000);
        await(() -> "Lily的游戏时间".equals(text(list.getChildAt(0), R.id.tv_user_name)));
        await(() -> "Lily的游戏时间".equals(text(laidOut(users.recyclerView, 1000).getChildAt(0), R.id.tv_user_name)));

        // the bar waits for both tabs
        SearchResultFragment result = (SearchResultFragment) screen.getSupportFragmentManager().findFragmentById(R.id.ut_fragment_container);
        // Replaces the screen's presenter with a new one bound to the same view, and drives it
        // with bus events. A results-refresh event alone keeps the spinner showing. It hides only
        // after the bar-ready event also arrives.
        result.presenter.destroy();
        SearchBarPresenter waiting = new SearchBarPresenter();
        waiting.setView(result);
        result.showLoading(true);
        BusHelper.post(new SearchResultsRefreshEvent());
        assertTrue(shown(bar, R.id.pb_search_loading));
        BusHelper.post(new SearchBarReadyEvent());
        assertTrue(!shown(bar, R.id.pb_search_loading));
        waiting.destroy();
    }

    @Test
    public void videoTabPagesOpensAndPrompts() throws Exception {
        // An empty keyword matches all three videos on the server.
        UTFragmentActivity screen = open(SearchResultFragment.class, "");
        VideoSearchResultFragment videos = page(screen, 0);
        RecyclerView list = videos.getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("3个结果", text(videos.getView(), R.id.tv_result_video_count));
        // Video results lay out in a two-column grid.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        laidOut(list, 2000);
        // 3 videos (5 or fewer) ask for page 2, which is empty: "no more"
        await(() -> shown(videos.getLoadMoreView(), R.id.tv_no_more) && !shown(videos.getLoadMoreView(), R.id.ll_load_more));
        View row = list.getChildAt(0);
        assertEquals("粉丝:1", text(row, R.id.tv_result_fans_count));
        // Each part of a row leads somewhere else. The video area starts a screen with the video
        // id, the user area opens a screen with the user's bid, and the game name fires an
        // ACTION_VIEW intent with the game's web address.
        row.findViewById(R.id.lly_content_video).performClick();
        assertEquals("501", next(screen).getStringExtra("videoId"));
        row.findViewById(R.id.rly_user_detail).performClick();
        assertEquals("10001", next(screen).getBundleExtra(UTFragmentActivity.EXTRA_ARGS).getString("bid"));
        row.findViewById(R.id.tv_content_game_name).performClick();
        Intent game = next(screen);
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("http://m.example/game/1", game.getDataString());

        // the same row bound again with an empty title, game and name shows them empty
        JsonObject first = server.data.getAsJsonArray("videos").get(0).getAsJsonObject();
        first.addProperty("title", "");
        first.addProperty("game", "");
        server.user("10001").addProperty("nickname", "");
        BusHelper.post(new SearchRequestEvent(""));
        await(() -> laidOut(list, 2000).getChildAt(0) == row && text(row, R.id.tv_video_title).isEmpty());
        assertEquals("", text(row, R.id.tv_content_game_name) + text(row, R.id.tv_user_name));

        // A keyword with no matches shows rl_search_empty. Its download link only opens a message
        // dialog.
        UTFragmentActivity empty = open(SearchResultFragment.class, "没有这个");
        VideoSearchResultFragment none = page(empty, 0);
        await(() -> shown(none.getView(), R.id.rl_search_empty));
        none.getView().findViewById(R.id.tv_download_privetix).performClick();
        assertEquals("更多精彩内容马上呈现~", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_message));

        // With the server down, the first page fails and shows ll_failure.
        server.stop();
        UTFragmentActivity failed = open(SearchResultFragment.class, "赛车");
        VideoSearchResultFragment failedPage = page(failed, 0);
        await(() -> shown(failedPage.getView(), R.id.ll_failure));
        server = StandInServer.start();
        // Retry refetches from the newly started server, and the page fills with two items while
        // the failure view hides.
        failedPage.getView().findViewById(R.id.tv_retry).performClick();
        await(() -> failedPage.getRecyclerView().getAdapter().getItemCount() == 2);
        assertTrue(!shown(failedPage.getView(), R.id.ll_failure));
    }

    @Test
    public void aSearchMadeWhileResultsLoadReplacesThemWhenTheyCome() throws Exception {
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The hold route blocks its request until release counts down, for at most five seconds.
        // held signals that the request is being served.
        server.route("/hold", (params, exchange) -> {
            held.countDown();
            release.await(5, TimeUnit.SECONDS);
            return StandInServer.result(0);
        });
        // Runs on its own thread because the request blocks until release.
        new Thread(() -> {
            try {
                new URL(server.url() + "/hold").openStream().close();
            } catch (IOException ignored) {
            }
        }).start();
        // Waiting here makes sure the hold is occupying the server before the result screen sends
        // its requests.
        held.await();
        // the stand-in serves one request at a time, so both tabs' first pages wait behind the hold
        UTFragmentActivity screen = open(SearchResultFragment.class, "小明");
        shadowOf(Looper.getMainLooper()).idle();
        // The new keyword is posted before the first results can arrive. The wait below passes
        // only when both tabs show results for the later keyword.
        BusHelper.post(new SearchRequestEvent("Lily"));
        release.countDown();
        VideoSearchResultFragment videos = page(screen, 0);
        UserSearchResultFragment users = page(screen, 1);
        await(() -> "Lily的游戏时间".equals(text(laidOut(videos.getRecyclerView(), 1000).getChildAt(0), R.id.tv_user_name))
                && "Lily的游戏时间".equals(text(laidOut(users.recyclerView, 1000).getChildAt(0), R.id.tv_user_name)));
    }

    @Test
    @Config(qualifiers = "h300dp")
    public void userTabPagesNearTheEnd() throws Exception {
        // Adds twelve users whose nicknames all contain the searched keyword, with bids "20000" to
        // "200011".
        JsonArray all = server.data.getAsJsonArray("users");
        for (int i = 0; i < 12; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("bid", "2000" + i);
            user.addProperty("nickname", "玩家" + i);
            user.addProperty("userPic", "");
            user.addProperty("userType", 0);
            user.add("follows", new JsonArray());
            all.add(user);
        }
        UserSearchResultFragment users = page(open(SearchResultFragment.class, "玩家"), 1);
        RecyclerView list = users.recyclerView;
        // The first page gives 11 adapter items, while the label reports all twelve matches.
        await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("12个结果", text(users.getView(), R.id.tv_result_user_count));
        // more than 5 listed and more than 5 left below the 2 rows on screen: no next page
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("玩家0", text(list.getChildAt(0), R.id.tv_user_name));
        // Growing the list to 2000 px brings its end into view. The next page then loads (13
        // items) and the no-more view shows.
        list.getLayoutParams().height = 2000;
        list.requestLayout();
        await(() -> list.getAdapter().getItemCount() == 13);
        await(() -> shown(users.getLoadMoreView(), R.id.tv_no_more));
    }

    @Test
    public void followAndUnfollowFromUserRows() throws Exception {
        // Logs in through the login screen itself, which finishes once the login succeeds.
        Intent login = new Intent(RuntimeEnvironment.getApplication(), UTFragmentActivity.class)
                .putExtra(UTFragmentActivity.EXTRA_FRAGMENT, LoginFragment.class.getName());
        Activity loginScreen = Robolectric.buildActivity(UTFragmentActivity.class, login).setup().get();
        ((EditText) loginScreen.findViewById(R.id.et_login_account)).setText("xiaoming");
        ((EditText) loginScreen.findViewById(R.id.et_login_password)).setText("abc123");
        loginScreen.findViewById(R.id.btn_login).performClick();
        await(loginScreen::isFinishing);

        UserSearchResultFragment users = page(open(SearchResultFragment.class, ""), 1);
        RecyclerView list = users.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 5);
        laidOut(list, 2000);
        View lily = list.getChildAt(1);
        View dawei = list.getChildAt(2);
        // Rows show follow status from the server: the row at index 1 is already followed, the row
        // at index 2 is not.
        assertEquals("已粉", text(lily, R.id.tv_user_follow));
        assertEquals("粉Ta", text(dawei, R.id.tv_user_follow));
        JsonArray follows = server.user("10001").getAsJsonArray("follows");

        // Following needs no confirmation. The server's follows list gains 10003, and after a
        // relayout the row shows it as followed.
        dawei.findViewById(R.id.tv_user_follow).performClick();
        await(() -> follows.contains(new JsonPrimitive("10003")));
        laidOut(list, 2000);
        await(() -> "已粉".equals(text(list.getChildAt(2), R.id.tv_user_follow)));

        // Unfollowing asks first. The left dialog button confirms, 10002 leaves the follows list,
        // and the row goes back to not followed.
        lily.findViewById(R.id.tv_user_follow).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("你已经是Lily的游戏时间的粉丝了", text(dialog, R.id.tv_dialog_message));
        dialog.findViewById(R.id.btn_dialog_left).performClick();
        await(() -> !follows.contains(new JsonPrimitive("10002")));
        laidOut(list, 2000);
        await(() -> "粉Ta".equals(text(list.getChildAt(1), R.id.tv_user_follow)));
    }
}
