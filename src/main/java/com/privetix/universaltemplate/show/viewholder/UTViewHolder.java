/*
 * Base holder for template list rows: it keeps the item view's context for subclasses, and its
 * bind hook does nothing until a subclass overrides it.
 */
package com.privetix.universaltemplate.show.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;

/**
 * Holder of one template list item; bind also gets the items before and after it (null at the ends).
 */
public abstract class UTViewHolder<T extends UTViewModel> extends RecyclerView.ViewHolder {

    protected Context context;

    public UTViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * Subclasses may use previous and next to style a row by its neighbours, and must accept null
     * for either.
     */
    public void bind(T item, int position, UTViewModel previous, UTViewModel next) {
    }
}
