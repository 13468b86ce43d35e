/*
 * Drives the real VideoDetailActivity for video 501 under Robolectric, against one StandInServer
 * shared by the class and seeded with an extra comment that holds the code [o_exp03]. The tests
 * click the face buttons and panel cells, then read back visibility, text and drawables, comparing
 * drawables by the resource id Robolectric recorded when loading them. The activity posts its work
 * to the main looper, so the tests idle it after setup and after opening the panel, and use
 * TestHelper.await where a server reply is needed.
 */
package com.privetix.aipaibase.video.ui;

import static com.privetix.xifenapp.TestHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonParser;
import com.privetix.aipaibase.R;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailActivity;
import com.privetix.aipaibase.video.show.viewholder.CommentViewHolder;
import com.privetix.standin.StandInServer;
import com.privetix.ui.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sj.keyboard.widget.EmoticonsEditText;

/** The video page's comment keyboard: panel, insert and delete, images for codes in the box and the rows. */
@RunWith(RobolectricTestRunner.class)
public class PrivetixEmotionsKeyBoardPlayerNewTest {
    static StandInServer server;
    private VideoDetailActivity page;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        // Seeded before any activity starts, so the comment list loaded for video 501 includes
        // this row; its cid matches the EXTRA_VIDEO_ID used in setUp.
        server.data.getAsJsonArray("comments").add(JsonParser.parseString(
                "{id:'7001',cid:'501',bid:'10003',comment:'[o_exp03]这波不错',time:1,likeNum:0}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // A new activity for every test; setup() takes it through create, start and resume.
        page = Robolectric.buildActivity(VideoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoDetailActivity.class).putExtra(VideoDetailActivity.EXTRA_VIDEO_ID, "501")).setup().get();
        idle();
    }

    @Test
    public void faceButtonOpensPanelAndBackClosesIt() {
        // Opening the panel swaps the face icon, shows the send bar and switches the comment box
        // background.
        view(R.id.img_face).performClick();
        assertEquals(View.VISIBLE, view(R.id.ly_kvml).getVisibility());
        assertEquals(R.drawable.ic_key_broad_j, resId(((ImageView) view(R.id.img_face)).getDrawable()));
        assertEquals(View.VISIBLE, view(R.id.ll_send_bar).getVisibility());
        assertEquals(R.drawable.shape_video_detail_bottom_comment_sending, resId(view(R.id.ll_comment).getBackground()));

        // The first back press only closes the panel and restores the resting state; the activity
        // keeps running.
        page.onBackPressed();
        assertEquals(View.GONE, view(R.id.ly_kvml).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_send_bar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.img_face).getVisibility());
        assertEquals(R.drawable.ic_key_broad_b, resId(((ImageView) view(R.id.img_face)).getDrawable()));
        assertEquals(R.drawable.shape_video_detail_bottom_comment_normal, resId(view(R.id.ll_comment).getBackground()));
        assertFalse(page.isFinishing());

        // The face button in the send bar opens the same panel; one back closes it and a second
        // back finishes the page.
        view(R.id.img_face_sending).performClick();
        assertEquals(View.VISIBLE, view(R.id.ly_kvml).getVisibility());
        page.onBackPressed();
        assertEquals(View.GONE, view(R.id.ly_kvml).getVisibility());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void panelCellInsertsItsCodeAndDeleteCellRemovesOneUnit() {
        EmoticonsEditText input = (EmoticonsEditText) view(R.id.et_chat);
        input.setText("ab");
        // The caret sits at the end, so inserted codes append after "ab".
        input.setSelection(2);
        view(R.id.img_face).performClick();
        idle();
        // The panel's first child is a two-page pager, and the first page's grid holds 28 cells,
        // the last of which is the delete cell.
        ViewPager pager = (ViewPager) ((ViewGroup) view(R.id.ly_kvml)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        GridView grid = (GridView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertEquals(28, grid.getAdapter().getCount());

        // The click listener is on the view the adapter returns, so the cell is built through
        // getView and clicked directly.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("ab[o_exp01]", input.getText().toString());
        // Inserting text enables the send button.
        assertTrue(page.findViewById(R.id.btn_send).isEnabled());
        // Delete removes a whole code as one unit ("ab[o_exp01]" to "ab"); on plain text it
        // removes one character ("ab" to "a").
        grid.getAdapter().getView(27, null, grid).performClick();
        assertEquals("ab", input.getText().toString());
        grid.getAdapter().getView(27, null, grid).performClick();
        assertEquals("a", input.getText().toString());
    }

    @Test
    public void codesAndEmojiShowAsImages() throws Exception {
        EmoticonsEditText input = (EmoticonsEditText) view(R.id.et_chat);
        // One known code at index 3, one unknown code, and an emoji written as a surrogate pair.
        input.setText("hi [o_exp02] [none] \uD83D\uDE04");
        sj.keyboard.widget.a_2[] codes = input.getText().getSpans(0, input.length(), sj.keyboard.widget.a_2.class);
        // Only [o_exp02] gets an a_2 span; "[none]" stays plain text.
        assertEquals(1, codes.length);
        assertEquals(3, input.getText().getSpanStart(codes[0]));
        assertEquals(R.drawable.o_exp02, resId(codes[0].getDrawable()));
        // Two ImageSpans cover the whole text.
        assertEquals(2, input.getText().getSpans(0, input.length(), ImageSpan.class).length);

        RecyclerView list = ((PullToRefreshRecyclerView) view(R.id.ptr_video_detail)).getRefreshableView();
        // The comment rows come from the server, so the test waits for the adapter to fill.
        await(() -> list.getAdapter().getItemCount() > 0);
        // The seeded comment is expected at the second-to-last adapter position.
        int position = list.getAdapter().getItemCount() - 2;
        list.scrollToPosition(position);
        // Scrolling only requests a layout; the idle runs it so the holder at that position is
        // bound.
        idle();
        Spanned shown = (Spanned) ((CommentViewHolder) list.findViewHolderForAdapterPosition(position)).commentToggle.getText();
        assertEquals("[o_exp03]这波不错", shown.toString());
        // The first 9 characters are exactly "[o_exp03]", and the span over them shows that code's
        // drawable.
        assertEquals(R.drawable.o_exp03, resId(shown.getSpans(0, 9, sj.keyboard.widget.a_2.class)[0].getDrawable()));
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    private static int resId(Drawable drawable) {
        // Robolectric records which resource a drawable was created from, so drawables compare by
        // id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
