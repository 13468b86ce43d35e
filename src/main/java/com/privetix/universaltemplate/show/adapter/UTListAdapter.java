/*
 * View types are positions in VIEW_IDS, and the same index picks the layout in LAYOUTS and the
 * holder class in onCreateViewHolder, so all three must stay in the same order. The adapter keeps
 * the caller's list rather than a copy, so changes made to that list show after a notify call.
 * Each bind also hands the holder its neighbouring items.
 */
package com.privetix.universaltemplate.show.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.universaltemplate.R;
import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;
import com.privetix.universaltemplate.show.viewholder.UTHotVideoViewHolder;
import com.privetix.universaltemplate.show.viewholder.UTIdolDynamicViewHolder;
import com.privetix.universaltemplate.show.viewholder.UTProductionViewHolder;
import com.privetix.universaltemplate.show.viewholder.UTStarListViewHolder;
import com.privetix.universaltemplate.show.viewholder.UTViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * Shows template items, each with the holder its templateViewId names.
 */
public class UTListAdapter extends RecyclerView.Adapter<UTViewHolder> {

    private static final List<String> VIEW_IDS = Arrays.asList("item_hot_video", "item_production", "item_star_list", "item_idol_dynamic");
    private static final int[] LAYOUTS = {R.layout.ut_item_hot_video, R.layout.ut_item_production, R.layout.ut_item_star_list, R.layout.ut_item_idol_dynamic};

    private final List<UTViewModel> items;

    public UTListAdapter(List<UTViewModel> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, item_star_list maps to 2, which selects ut_item_star_list and
        // UTStarListViewHolder.
        return VIEW_IDS.indexOf(items.get(position).getTemplateViewId());
    }

    @Override
    public UTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[viewType], parent, false);
        switch (viewType) {
            case 0:
                return new UTHotVideoViewHolder(view);
            case 1:
                return new UTProductionViewHolder(view);
            case 2:
                return new UTStarListViewHolder(view);
            // Type 3 reaches the default branch and gets the idol dynamic holder.
            default:
                return new UTIdolDynamicViewHolder(view);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(UTViewHolder holder, int position) {
        // The previous and next items are passed along, or null at the ends: position 0 has no
        // previous item and the last position has no next one.
        holder.bind(items.get(position), position, position > 0 ? items.get(position - 1) : null,
                position + 1 < items.size() ? items.get(position + 1) : null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
