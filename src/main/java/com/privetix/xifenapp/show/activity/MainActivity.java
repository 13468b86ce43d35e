package com.privetix.xifenapp.show.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.privetix.universaltemplate.manager.TemplateManager;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;
import com.privetix.universaltemplate.show.view.IViewPagerFragmentTemplateView;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.base.XifenBaseActivity;

/**
 * The home screen: a tab host for the top-level screens, the pages of the template node "main";
 * the extra {@link #EXTRA_INDEX} picks the tab shown.
 */
public class MainActivity extends XifenBaseActivity implements IViewPagerFragmentTemplateView {

    public static final String EXTRA_INDEX = "index";

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabLayout = (TabLayout) findViewById(R.id.main_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.main_view_pager);
        ViewPagerTemplatePresenter presenter = getActivityComponent().getViewPagerTemplatePresenter();
        presenter.setView(this);
        presenter.setArguments(TemplateManager.getInstance().getTemplateNode("main"));
        presenter.setDefaultSelectedPage(getSelectedIndex());
        presenter.present();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        viewPager.setCurrentItem(getSelectedIndex());
    }

    public int getSelectedIndex() {
        return getIntent().getIntExtra(EXTRA_INDEX, 0);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public RadioGroup getRadioGroup() {
        return null;
    }
}
