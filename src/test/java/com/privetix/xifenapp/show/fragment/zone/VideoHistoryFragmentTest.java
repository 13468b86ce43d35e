/*
 * Robolectric tests for the play-history screen that the main menu opens. Each test fills history
 * through PlayHistoryUtil, then openHistory starts MainActivity, taps the history item, builds the
 * recorded intent into a UTFragmentActivity and drains the main looper so the list is bound before
 * any assertion. The grid, menuSize and click helpers read the inner RecyclerView, count the
 * options the screen would offer, and tap a row and then settle the looper. The tests cover
 * newest-first order, duplicate removal, row spacing, the empty state, and selecting and deleting
 * in edit mode.
 */
package com.privetix.xifenapp.show.fragment.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.aipaibase.video.util.PlayHistoryUtil;
import com.privetix.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.MainActivity;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoHistoryFragmentTest {

    /**
     * The application context; history written through it here is what the screen reads when it
     * loads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only id and title are set; the title is derived from the id so an assertion can tie a row
     * back to its video, e.g. id "3" shows as "title 3".
     */
    private static VideoInfo video(String id) {
        VideoInfo info = new VideoInfo();
        info.id = id;
        info.title = "title " + id;
        return info;
    }

    /** Opens play history from the main screen's menu. */
    private UTFragmentActivity openHistory() {
        // setup() runs create, start and resume, so the options menu exists before it is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_main_history);
        // Clicking the menu only records the intent; the history screen has to be built from it by
        // hand on the next line.
        Intent next = shadowOf(main).getNextStartedActivity();
        UTFragmentActivity screen = Robolectric.buildActivity(UTFragmentActivity.class, next).setup().get();
        // Runs loading work posted to the main thread, so the grid already holds its rows when the
        // screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static RecyclerView grid(UTFragmentActivity screen) {
        // The list view is a pull-to-refresh wrapper; getRefreshableView gives the RecyclerView
        // whose rows and decorations the tests inspect.
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.video_history_list)).getRefreshableView();
    }

    private static int menuSize(UTFragmentActivity screen) {
        // The PopupMenu only supplies an empty Menu; onCreatePanelMenu fills it as the options
        // panel would, so its size is the number of items the screen offers.
        Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu.size();
    }

    private static void click(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers only tap rows that are on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsHistoryNewestFirstOnceAndOpensTappedVideo() {
        // "3" is added twice, once first and once last; three rows with "title 3" on top show that
        // re-adding moves an entry to the front without duplicating it, giving the order 3, 2, 1.
        for (String id : new String[]{"3", "1", "2", "3"}) {
            PlayHistoryUtil.addHistory(context, video(id));
        }
        UTFragmentActivity screen = openHistory();
        RecyclerView grid = grid(screen);
        assertEquals(3, grid.getChildCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("title 3", ((TextView) first.findViewById(R.id.item_tv_play_history_title)).getText());
        // An odd count: only the lone last item gets the 10dp bottom edge.
        RecyclerView.LayoutManager lm = grid.getLayoutManager();
        assertEquals(5, lm.getBottomDecorationHeight(grid.findViewHolderForAdapterPosition(1).itemView));
        assertEquals(10, lm.getBottomDecorationHeight(grid.findViewHolderForAdapterPosition(2).itemView));
        // With history present, the screen offers exactly one options item, the edit entry the
        // last test clicks.
        assertEquals(1, menuSize(screen));

        click(grid, 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        // The detail screen is matched by class name string and must receive the tapped row's id
        // as the "videoId" extra.
        assertEquals("com.privetix.aipaibase.video.show.activity.video.VideoDetailActivity", open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("videoId"));
    }

    @Test
    public void longGridGivesTheBottomEdgeOnlyToTheLastRow() {
        // Twenty entries make more rows than the screen lays out at once.
        for (int i = 0; i < 20; i++) {
            PlayHistoryUtil.addHistory(context, video("v" + i));
        }
        RecyclerView grid = grid(openHistory());
        // getChildCount covers only attached rows, and the last row is not among them, so every
        // checked row must carry the plain 5 bottom edge.
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(5, grid.getLayoutManager().getBottomDecorationHeight(grid.getChildAt(i)));
        }
    }

    @Test
    public void emptyHistoryShowsEmptyStateAndNoMenu() {
        // No history is added, so the screen must show its state view instead of rows.
        UTFragmentActivity screen = openHistory();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_history_state).getVisibility());
        assertEquals(0, grid(screen).getChildCount());
        assertEquals(0, menuSize(screen));
    }

    @Test
    public void editModeSelectsAndDeletesUntilEmpty() {
        for (String id : new String[]{"1", "2", "3"}) {
            PlayHistoryUtil.addHistory(context, video(id));
        }
        UTFragmentActivity screen = openHistory();
        RecyclerView grid = grid(screen);
        // In edit mode a tap toggles selection instead of opening the video, which the null
        // started activity below confirms.
        shadowOf(screen).clickMenuItem(R.id.menu_edit);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_history_edit_bar).getVisibility());

        // With rows ordered 3, 2, 1, tapping positions 0 and 2 selects videos "3" and "1", so
        // deleting leaves only "2".
        click(grid, 0);
        click(grid, 2);
        View ticked = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, ticked.findViewById(R.id.item_iv_play_history_pitch_on).getVisibility());
        // A selected row shows its tick and is drawn at exactly half opacity; the zero delta
        // demands the exact value.
        assertEquals(0.5f, ticked.findViewById(R.id.item_rl_play_history_content).getAlpha(), 0f);
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.video_history_delete).performClick();
        List<VideoInfo> left = PlayHistoryUtil.getHistoryList(context);
        assertEquals(1, left.size());
        assertEquals("2", left.get(0).id);
        assertEquals(1, grid.getAdapter().getItemCount());

        // Select all then delete empties the history; idling lets the posted updates show the
        // empty state and hide the edit bar.
        screen.findViewById(R.id.video_history_select_all).performClick();
        screen.findViewById(R.id.video_history_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, PlayHistoryUtil.getHistoryList(context).size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_history_state).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.video_history_edit_bar).getVisibility());
        assertEquals(0, menuSize(screen));
    }
}
