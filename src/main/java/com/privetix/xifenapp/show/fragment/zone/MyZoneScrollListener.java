/*
 * Adapter obtained through create() that forwards every pull distance reported by a
 * PullToRefreshBase to MyZoneFragment.handlePullScroll. Interpreting the distance is left to the
 * fragment.
 */
package com.privetix.xifenapp.show.fragment.zone;

import com.privetix.ui.pulltorefresh.PullToRefreshBase;

final class MyZoneScrollListener implements PullToRefreshBase.OnPullScrollListener {
	private final MyZoneFragment fragment;

	private MyZoneScrollListener(MyZoneFragment fragment) {
		this.fragment = fragment;
	}

	public static PullToRefreshBase.OnPullScrollListener create(MyZoneFragment fragment) {
		return new MyZoneScrollListener(fragment);
	}

	@Override
	public void onPullScroll(int distance) {
		fragment.handlePullScroll(distance);
	}
}
