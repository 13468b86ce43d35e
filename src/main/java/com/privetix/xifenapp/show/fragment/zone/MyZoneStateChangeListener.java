/*
 * Adapter obtained through create() that relays each pull event to MyZoneFragment.handlePullEvent.
 * Each event carries the PullToRefreshBase along with its current state and mode, so the fragment
 * can react to pull-to-refresh state changes.
 */
package com.privetix.xifenapp.show.fragment.zone;

import com.privetix.ui.pulltorefresh.PullToRefreshBase;

final class MyZoneStateChangeListener implements PullToRefreshBase.OnPullEventListener {
	private final MyZoneFragment fragment;

	private MyZoneStateChangeListener(MyZoneFragment fragment) {
		this.fragment = fragment;
	}

	public static PullToRefreshBase.OnPullEventListener create(MyZoneFragment fragment) {
		return new MyZoneStateChangeListener(fragment);
	}

	@Override
	public void onPullEvent(PullToRefreshBase base, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
		fragment.handlePullEvent(base, state, mode);
	}
}
