package com.privetix.xifenapp.show.search;

import com.privetix.ui.pulltorefresh.TopScrollListener;
import com.privetix.xifenapp.show.view.search.VideoSearchView;

class VideoTopScrollListener extends TopScrollListener {
	final VideoSearchPresenter presenter;

	VideoTopScrollListener(VideoSearchPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onTop(boolean isTop) {
		((VideoSearchView) this.presenter.mView).setListAtTop(isTop);
	}
}
