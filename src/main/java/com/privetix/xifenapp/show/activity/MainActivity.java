package com.privetix.xifenapp.show.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.video.util.FeedbackLauncher;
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

    @Override
    protected void onResume() {
        super.onResume();
        supportInvalidateOptionsMenu();
    }

    /** "登录" is offered while logged out. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!AppComponent.getInstance().getAccountManager().isLogin()) {
            menu.add(0, R.id.menu_main_login, 0, R.string.account_login).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_main_login) {
            FeedbackLauncher.launch(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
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
