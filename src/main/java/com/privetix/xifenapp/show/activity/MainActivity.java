package com.privetix.xifenapp.show.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.base.XifenBaseActivity;
import com.privetix.xifenapp.show.fragment.zone.VideoHistoryFragment;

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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.main_menu_history) {
            AppComponent.getInstance().getNavigator().startUTFragmentActivity(this, VideoHistoryFragment.class.getName(), null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public int getSelectedIndex() {
        return getIntent().getIntExtra(EXTRA_INDEX, 0);
    }
}
