/*
 * Adapter obtained through create() that passes each scroll offset reported by a HeaderScrollView
 * straight to MyZoneFragment.handleHeaderScroll. The fragment thus reacts to header scrolling
 * without implementing the listener itself.
 */
package com.privetix.xifenapp.show.fragment.zone;

import com.privetix.ui.pulltorefresh.extras.headerScrollView.HeaderScrollView;

final class MyZoneHeaderScrollListener implements HeaderScrollView.OnScrollListener {
	private final MyZoneFragment fragment;

	private MyZoneHeaderScrollListener(MyZoneFragment fragment) {
		this.fragment = fragment;
	}

	public static HeaderScrollView.OnScrollListener create(MyZoneFragment fragment) {
		return new MyZoneHeaderScrollListener(fragment);
	}

	@Override
	public void onScroll(int scrollY) {
		fragment.handleHeaderScroll(scrollY);
	}
}
