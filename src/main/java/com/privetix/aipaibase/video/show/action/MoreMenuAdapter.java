/*
 * Supplies rows for the video detail "more" menu list, inflating one row layout per item and
 * recycling row views through a ViewHolder kept in the view tag. Each row shows the item's name
 * and icon, plus a red marker when the item asks for it. A null list is treated as empty.
 */
package com.privetix.aipaibase.video.show.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.video.domain.entity.VideoDetailMenuItem;

import java.util.ArrayList;

public class MoreMenuAdapter extends BaseAdapter {
	private ArrayList<VideoDetailMenuItem> items;
	private Context context;

	public MoreMenuAdapter(Context context, ArrayList<VideoDetailMenuItem> list) {
		this.context = context;
		this.items = list;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list view never asks getView for a row.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply the positions, so they are stable only while the list is not
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, which avoids repeating the
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.listview_item_video_detail_more_menu, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.redIcon = (ImageView) convertView.findViewById(R.id.iv_red_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This line has no null check of its own; it relies on getCount returning zero for a null
        // list.
        VideoDetailMenuItem item = items.get(position);
        holder.nameText.setText(item.getName());
        holder.icon.setImageResource(item.getResId());
        // Visibility is set in both branches because a recycled row may still show the red marker
        // from its previous item.
        if (item.isShowRedIcon()) {
            holder.redIcon.setVisibility(View.VISIBLE);
        } else {
            holder.redIcon.setVisibility(View.GONE);
        }
		return convertView;
	}

	private static final class ViewHolder {
		private ImageView icon;
		private ImageView redIcon;
		private TextView nameText;
	}

}
