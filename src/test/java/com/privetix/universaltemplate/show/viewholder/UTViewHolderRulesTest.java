/*
 * Binds the universal-template view holders to models parsed from small JSON strings, with no
 * server or activity, and checks what the bound views show or do. inflate() uses the application
 * context with no parent. model() parses through TemplateManager.GSON as UTViewModel and casts the
 * result to UTUserVideoViewModel, and every string carries a templateViewId. Each holder is built
 * once, then rebound in a loop to show that binding resets the same views.
 */
package com.privetix.universaltemplate.show.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.universaltemplate.R;
import com.privetix.universaltemplate.domain.model.itemview.UTUserVideoViewModel;
import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;
import com.privetix.universaltemplate.manager.TemplateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UTViewHolderRulesTest {

    static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    static UTUserVideoViewModel model(String json) {
        // The cast throws ClassCastException if the parsed model is not a UTUserVideoViewModel.
        return (UTUserVideoViewModel) TemplateManager.GSON.fromJson(json, UTViewModel.class);
    }

    @Test
    public void onlyTheTopThreeGetMedals() {
        UTProductionViewHolder holder = new UTProductionViewHolder(inflate(R.layout.ut_item_production));
        TextView rank = (TextView) holder.itemView.findViewById(R.id.item_tv_production_rank);
        ImageView medal = (ImageView) holder.itemView.findViewById(R.id.item_iv_produciton_label);
        UTUserVideoViewModel video = model("{\"templateViewId\":\"item_production\",\"card\":{\"id\":\"1\",\"title\":\"t\",\"click\":5}}");
        int[] medals = {R.drawable.ic_production_first, R.drawable.ic_production_second, R.drawable.ic_production_thirdly};
        // The same model is rebound at positions 0 to 3, and the rank text is position + 1.
        for (int position = 0; position < 4; position++) {
            holder.bind(video, position, null, null);
            assertEquals(String.valueOf(position + 1), rank.getText().toString());
            // Only positions 0 to 2 show a medal, with the first, second and thirdly drawables and
            // white rank text; position 3 hides it and uses grey #888888.
            assertEquals(position < 3 ? View.VISIBLE : View.GONE, medal.getVisibility());
            if (position < 3) {
                assertEquals(medals[position], shadowOf(medal.getDrawable()).getCreatedFromResId());
            }
            assertEquals(position < 3 ? Color.WHITE : Color.parseColor("#888888"), rank.getCurrentTextColor());
        }
    }

    @Test
    public void followButtonTextFollowsGenderAndState() {
        UTStarListViewHolder holder = new UTStarListViewHolder(inflate(R.layout.ut_item_star_list));
        TextView button = (TextView) holder.itemView.findViewById(R.id.item_ibtn_star_fans);
        // Gender 1 shows "follow him" and gender 2 "follow her"; once isFans is true the text is
        // "followed", whatever the gender.
        String[][] cases = {{"1", "false", "粉他"}, {"2", "false", "粉她"}, {"2", "true", "已粉"}};
        for (String[] c : cases) {
            holder.bind(model("{\"templateViewId\":\"item_star_list\",\"user\":{\"bid\":\"7\",\"nickname\":\"n\",\"gender\":" + c[0]
                    + "},\"userStats\":{\"isFans\":" + c[1] + "}}"), 0, null, null);
            assertEquals(c[2], button.getText().toString());
        }
        // A card with no user at all falls back to the gender-1 text.
        holder.bind(model("{\"templateViewId\":\"item_star_list\",\"userStats\":{}}"), 0, null, null);
        assertEquals("粉他", button.getText().toString());
    }

    @Test
    public void cardsWithoutTheirUserIgnoreUserTaps() {
        UTStarListViewHolder star = new UTStarListViewHolder(inflate(R.layout.ut_item_star_list));
        // Neither the follow button on a userless star card nor the avatar on a userless hot-video
        // card starts anything; a null next activity shows nothing was queued, and the clicks do
        // not throw.
        star.bind(model("{\"templateViewId\":\"item_star_list\",\"userStats\":{}}"), 0, null, null);
        star.itemView.findViewById(R.id.item_ibtn_star_fans).performClick();
        UTHotVideoViewHolder hot = new UTHotVideoViewHolder(inflate(R.layout.ut_item_hot_video));
        hot.bind(model("{\"templateViewId\":\"item_hot_video\",\"card\":{\"id\":\"1\",\"title\":\"t\"}}"), 0, null, null);
        hot.itemView.findViewById(R.id.fl_avatar).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
