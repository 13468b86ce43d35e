package com.privetix.aipaibase.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.video.show.activity.video.activityHasTouchListener;
import com.privetix.aipaikeyboard.emoticon.EmoticonsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sj.keyboard.widget.EmoticonsEditText;

/** The player's comment keyboard in a plain activity: panel, insert and delete, images for codes. */
@RunWith(RobolectricTestRunner.class)
public class PrivetixEmotionsKeyBoardPlayerNewTest {
    private PrivetixEmotionsKeyBoardPlayerNew keyBoard;
    private View cover;
    private int switches;
    private int resets;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        cover = new View(activity);
        root.addView(cover);
        keyBoard = new PrivetixEmotionsKeyBoardPlayerNew(activity, null);
        root.addView(keyBoard);
        activity.setContentView(root);
        keyBoard.setCoverView(cover);
        keyBoard.setiKeyBoardToActivity(new activityHasTouchListener() {
            @Override
            public void onKeyBoardSwitch() {
                switches++;
            }

            @Override
            public void onKeyBoardReset() {
                resets++;
            }
        });
        EmoticonsEditText input = keyBoard.getEmoticonsEditText();
        EmoticonsHelper.addSpanProcessors(input);
        keyBoard.setAdapter(EmoticonsHelper.getEmoticons(activity, EmoticonsHelper.createInputListener(input)));
        idle();
    }

    @Test
    public void faceButtonOpensPanelAndCoverOrBackClosesIt() {
        view(R.id.img_face).performClick();
        assertEquals(View.VISIBLE, view(R.id.ly_kvml).getVisibility());
        assertEquals(R.drawable.ic_key_broad_j, resId(((ImageView) view(R.id.img_face)).getDrawable()));
        assertEquals(View.VISIBLE, view(R.id.ll_send_bar).getVisibility());
        assertEquals(R.drawable.shape_video_detail_bottom_comment_sending, resId(view(R.id.ll_comment).getBackground()));
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(1, switches);

        cover.performClick();
        assertEquals(View.GONE, view(R.id.ly_kvml).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_send_bar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.img_face).getVisibility());
        assertEquals(R.drawable.ic_key_broad_b, resId(((ImageView) view(R.id.img_face)).getDrawable()));
        assertEquals(R.drawable.shape_video_detail_bottom_comment_normal, resId(view(R.id.ll_comment).getBackground()));
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(1, resets);

        view(R.id.img_face_sending).performClick();
        assertEquals(View.VISIBLE, view(R.id.ly_kvml).getVisibility());
        assertTrue(keyBoard.onBackPressed());
        assertEquals(View.GONE, view(R.id.ly_kvml).getVisibility());
        assertFalse(keyBoard.onBackPressed());
    }

    @Test
    public void panelCellInsertsItsCodeAndDeleteCellRemovesOneUnit() {
        EmoticonsEditText input = keyBoard.getEmoticonsEditText();
        input.setText("ab");
        input.setSelection(2);
        view(R.id.img_face).performClick();
        idle();
        ViewPager pager = (ViewPager) ((ViewGroup) view(R.id.ly_kvml)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        GridView grid = (GridView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertEquals(28, grid.getAdapter().getCount());

        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("ab[o_exp01]", input.getText().toString());
        assertTrue(keyBoard.getBtnSend().isEnabled());
        grid.getAdapter().getView(27, null, grid).performClick();
        assertEquals("ab", input.getText().toString());
        grid.getAdapter().getView(27, null, grid).performClick();
        assertEquals("a", input.getText().toString());
    }

    @Test
    public void codesAndEmojiShowAsImages() {
        EmoticonsEditText input = keyBoard.getEmoticonsEditText();
        input.setText("hi [o_exp02] [none] \uD83D\uDE04");
        sj.keyboard.widget.a_2[] codes = input.getText().getSpans(0, input.length(), sj.keyboard.widget.a_2.class);
        assertEquals(1, codes.length);
        assertEquals(3, input.getText().getSpanStart(codes[0]));
        assertEquals(R.drawable.o_exp02, resId(codes[0].getDrawable()));
        assertEquals(2, input.getText().getSpans(0, input.length(), ImageSpan.class).length);

        TextView row = new TextView(keyBoard.getContext());
        EmoticonsHelper.displayText(row, "[o_exp30]ok\uD83D\uDE02", null);
        Spanned shown = (Spanned) row.getText();
        ImageSpan[] images = shown.getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(2, images.length);
        assertEquals(R.drawable.o_exp30, resId(shown.getSpans(0, 9, sj.keyboard.widget.a_2.class)[0].getDrawable()));
    }

    private View view(int id) {
        return keyBoard.findViewById(id);
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
