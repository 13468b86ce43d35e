/*
 * Click listener obtained through create() that forwards each view click to
 * MyZoneFragment.handleClick, which decides what to do per view.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.view.View;

final class MyZoneClickListener implements View.OnClickListener {
	private final MyZoneFragment fragment;

	private MyZoneClickListener(MyZoneFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(MyZoneFragment fragment) {
		return new MyZoneClickListener(fragment);
	}

	@Override
	public void onClick(View view) {
		fragment.handleClick(view);
	}
}
