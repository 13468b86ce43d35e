/*
 * Reacts to page changes in the zone's tab pager. On each selection it points the refresh layout's
 * scrollable view at that page's template. When the viewer is not the owner and lands on any page
 * but the first, it shows a hint dialog and moves the pager and tab indicator back to page 0.
 */
package com.privetix.xifenapp.show.profile;

import android.support.v4.view.ViewPager;

import com.privetix.xifenapp.R;

class ZoneTabPageListener implements ViewPager.OnPageChangeListener {

    private final MyZonePresenter presenter;

    ZoneTabPageListener(MyZonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPageSelected(int position) {
        presenter.mView.getRefreshLayout()
                .getRefreshableView()
                .setScrollableView(presenter.templates.get(position));
        //如果到了全部视频页
        if (position != 0 && !presenter.isSelf) {
            presenter.showHintDialog(null, R.string.click_all_video_hint, "10020000023");
            // Moving to page 0 triggers onPageSelected again with position 0, which only retargets
            // the scrollable view, so this does not loop.
            presenter.mView.getViewPager().setCurrentItem(0);
            presenter.mView.getTabLayout().setScrollPosition(0, 0.f, true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
