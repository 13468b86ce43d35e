/*
 * Adapter obtained through create() that hands each pull-to-refresh trigger, together with the
 * PullToRefreshBase that fired it, to MyZoneFragment.handleRefresh.
 */
package com.privetix.xifenapp.show.fragment.zone;

import com.privetix.ui.pulltorefresh.PullToRefreshBase;

final class MyZoneRefreshListener implements PullToRefreshBase.OnRefreshListener {
	private final MyZoneFragment fragment;

	private MyZoneRefreshListener(MyZoneFragment fragment) {
		this.fragment = fragment;
	}

	public static PullToRefreshBase.OnRefreshListener create(MyZoneFragment fragment) {
		return new MyZoneRefreshListener(fragment);
	}

	@Override
	public void onRefresh(PullToRefreshBase base) {
		fragment.handleRefresh(base);
	}
}
