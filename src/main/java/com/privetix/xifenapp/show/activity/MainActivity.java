/*
 * Hosts the app's tabbed home screen through ViewPagerTemplatePresenter. The activity hands its
 * tab layout and view pager to the presenter as its view, and the presenter fills them from a
 * template node chosen by login state. The login state the pages were built for is remembered and
 * checked on every resume, so logging in or out on a screen opened from here rebuilds the tabs on
 * return. A new intent only moves to the requested tab, and the options menu is rebuilt on each
 * resume to match the login state.
 */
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
import com.privetix.universaltemplate.manager.TemplateManager;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;
import com.privetix.universaltemplate.show.view.IViewPagerFragmentTemplateView;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.base.XifenBaseActivity;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditMyInfoFragment;
import com.privetix.xifenapp.show.fragment.zone.VideoHistoryFragment;
import com.privetix.xifenapp.show.fragment.setting.SettingFragment;

/**
 * The home screen: a tab host for the top-level screens, the pages of the template node "main"
 * ("mainLogin", which adds the own zone, while logged in); the extra {@link #EXTRA_INDEX} picks the tab shown.
 */
public class MainActivity extends XifenBaseActivity implements IViewPagerFragmentTemplateView {

    /**
     * Int extra holding the tab position; when it is missing the value is 0, the first tab.
     */
    public static final String EXTRA_INDEX = "index";

    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerTemplatePresenter presenter;
    /**
     * The login state the shown pages were built for; onResume compares it with the current state.
     */
    private boolean pagesForLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabLayout = (TabLayout) findViewById(R.id.main_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.main_view_pager);
        presenter = getActivityComponent().getViewPagerTemplatePresenter();
        // The view is set first and the default page next, both before showPages calls present().
        presenter.setView(this);
        presenter.setDefaultSelectedPage(getSelectedIndex());
        showPages();
    }

    private void showPages() {
        pagesForLogin = AppComponent.getInstance().getAccountManager().isLogin();
        presenter.setArguments(TemplateManager.getInstance().getTemplateNode(pagesForLogin ? "mainLogin" : "main"));
        presenter.present();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getSelectedIndex reads the new intent's extra rather than the one the
        // activity started with.
        setIntent(intent);
        // Only the current page moves and the pages are not rebuilt; an intent without the extra
        // selects tab 0.
        viewPager.setCurrentItem(getSelectedIndex());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pagesForLogin != AppComponent.getInstance().getAccountManager().isLogin()) {
            showPages();
        }
        supportInvalidateOptionsMenu();
    }

    /** Play history and settings; "登录" while logged out, "编辑资料" while logged in. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The menu resource holds both items and one is removed: logged in drops the login item,
        // logged out drops edit info.
        menu.removeItem(AppComponent.getInstance().getAccountManager().isLogin() ? R.id.menu_main_login : R.id.menu_main_edit_info);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item opens its fragment through the navigator's startUTFragmentActivity
        // with no arguments, and consumes the event.
        if (item.getItemId() == R.id.menu_main_login) {
            AppComponent.getInstance().getNavigator().startUTFragmentActivity(this, LoginFragment.class.getName(), null);
            return true;
        }
        if (item.getItemId() == R.id.menu_main_settings) {
            AppComponent.getInstance().getNavigator().startUTFragmentActivity(this, SettingFragment.class.getName(), null);
            return true;
        }
        if (item.getItemId() == R.id.menu_main_edit_info) {
            AppComponent.getInstance().getNavigator().startUTFragmentActivity(this, ZoneEditMyInfoFragment.class.getName(), null);
            return true;
        }
        if (item.getItemId() == R.id.menu_main_history) {
            AppComponent.getInstance().getNavigator().startUTFragmentActivity(this, VideoHistoryFragment.class.getName(), null);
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
        // This screen uses the tab layout, so it offers no radio group.
        return null;
    }
}
