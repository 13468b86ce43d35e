/*
 * Row holder that searches only its own row for child views.
 */
package com.privetix.ui.list.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        // The same ids in different rows resolve per row.
        return itemView.findViewById(id);
    }
}
