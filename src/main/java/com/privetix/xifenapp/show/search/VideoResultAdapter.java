/*
 * List adapter for video search results that hands each item's binding to the presenter's view, so
 * the per-item display logic lives in the view.
 */
package com.privetix.xifenapp.show.search;

import android.content.Context;

import com.privetix.ui.list.adapter.CommonAdapter;
import com.privetix.ui.list.adapter.holder.ItemViewHolder;
import com.privetix.xifenapp.data.search.entity.SearchResultVideoEntity;

import java.util.List;

class VideoResultAdapter extends CommonAdapter<SearchResultVideoEntity> {
	final VideoSearchPresenter presenter;

	VideoResultAdapter(VideoSearchPresenter presenter, Context context,
			int layoutId, List dataSource) {
		super(context, layoutId, dataSource);
		this.presenter = presenter;
	}

	@Override
	protected void bindItem(ItemViewHolder holder, SearchResultVideoEntity data,
			int position) {
		// The position is not passed on; binding depends only on the entity.
		this.presenter.mView.bindItemView(holder, data);
	}
}
