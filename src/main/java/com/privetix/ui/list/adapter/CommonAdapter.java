/*
 * Base RecyclerView adapter: it inflates the same layout for every row and leaves filling each row
 * to bindItem in a subclass.
 */
package com.privetix.ui.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.privetix.ui.list.adapter.holder.ItemViewHolder;

import java.util.List;

/**
 * One row layout per item. The list is kept by reference, so the caller's changes show after
 * notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    protected final Context context;
    protected final int layoutRes;
    protected final List<T> data;

    public CommonAdapter(Context context, int layoutRes, List<T> data) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.data = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent gives the row RecyclerView's layout params; false leaves the
        // attaching to RecyclerView.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The position comes from RecyclerView, so data must not shrink without a notify call, or
        // get would throw.
        bindItem(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void bindItem(ItemViewHolder holder, T item, int position);
}
