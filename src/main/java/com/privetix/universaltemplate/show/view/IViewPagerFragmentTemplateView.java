/*
 * Callers must test getTabLayout and getRadioGroup for null before using them, since a page may
 * have either one or both.
 */
package com.privetix.universaltemplate.show.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * A page of tabs: its pager and a tab strip, a radio-button strip, or both (null when absent).
 */
public interface IViewPagerFragmentTemplateView extends BaseView {

    ViewPager getViewPager();

    TabLayout getTabLayout();

    RadioGroup getRadioGroup();
}
