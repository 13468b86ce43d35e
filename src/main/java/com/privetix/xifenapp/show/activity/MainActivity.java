package com.privetix.xifenapp.show.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.video.util.FeedbackLauncher;

import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.base.XifenBaseActivity;

/**
 * The home screen: a tab host for the top-level screens; the extra {@link #EXTRA_INDEX} picks the
 * tab shown first.
 */
public class MainActivity extends XifenBaseActivity {

    public static final String EXTRA_INDEX = "index";

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabLayout = (TabLayout) findViewById(R.id.main_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.main_view_pager);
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
}
