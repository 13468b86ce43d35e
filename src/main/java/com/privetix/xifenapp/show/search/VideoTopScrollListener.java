/*
 * Forwards each top-of-list flag from TopScrollListener to VideoSearchPresenter's view, looking
 * the view up again on every call.
 */
package com.privetix.xifenapp.show.search;

import com.privetix.ui.pulltorefresh.TopScrollListener;

class VideoTopScrollListener extends TopScrollListener {
	final VideoSearchPresenter presenter;

	VideoTopScrollListener(VideoSearchPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onTop(boolean isTop) {
		this.presenter.mView.setListAtTop(isTop);
	}
}
