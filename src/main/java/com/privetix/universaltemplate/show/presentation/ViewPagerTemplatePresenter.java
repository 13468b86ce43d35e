/*
 * Builds a paged screen from a template node: each sub-node of the arguments becomes a fragment
 * through TemplateProvider, and those fragments back a ViewPager through the inner TabAdapter.
 * present() can run more than once; each call refills the shared fragments list, installs a fresh
 * adapter and wires whichever of the view's TabLayout or RadioGroup exists. Selecting a tab or
 * radio button moves the pager, and paging moves the selection back. Radio buttons and pages are
 * linked through fixed ids that two mapping methods translate in both directions.
 * setDefaultSelectedPage must be called before present() to affect the page first shown.
 */
package com.privetix.universaltemplate.show.presentation;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.universaltemplate.R;
import com.privetix.universaltemplate.util.FragmentTitles;
import com.privetix.universaltemplate.domain.TemplateProvider;
import com.privetix.universaltemplate.domain.model.TemplateNode;
import com.privetix.universaltemplate.show.view.IViewPagerFragmentTemplateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * 用于展示带 ViewPager 的页面
 */

public class ViewPagerTemplatePresenter extends BasePresenter<IViewPagerFragmentTemplateView, TemplateNode> {

    @Inject Activity activity;

    /**
     * Fragments for the current pages, in sub-view order; the adapter reads straight from this
     * list, so it is cleared and refilled on every present().
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragment on the selected page; it is written only by the page listener that is attached when
     * a TabLayout exists.
     */
    Fragment currentFragment;
    private TabAdapter adapter;

    @Inject
    public ViewPagerTemplatePresenter() {
    }

    /**
     * Page index selected at the end of present() and checked in the radio group; any index from 9
     * upward checks the tenth radio button.
     */
    private int defaultSelectedPage = 0;

    public void setDefaultSelectedPage(int defaultSelectedPage) {
        this.defaultSelectedPage = defaultSelectedPage;
    }


    /**
     * Pages are nested under the host fragment's child manager when a host fragment is set,
     * otherwise under the activity's support manager; returns null if neither applies.
     */
    private FragmentManager getFragmentManager() {
        FragmentManager fm = null;
        if (hostFragment != null) {
            fm = hostFragment.getChildFragmentManager();
        } else if (activity instanceof FragmentActivity) {
            fm = ((FragmentActivity) activity).getSupportFragmentManager();
        }

        return fm;
    }

    @Override
    public void present() {
        // 每次都要建新建列表
        fragments.clear();

        // Each sub-node of the arguments becomes one page, in order.
        for (TemplateNode node : getArguments().getSubViews()) {
            Fragment fragment = TemplateProvider.getInstance().produceFragment(activity, node);
            fragments.add(fragment);
        }

        TabAdapter adapter = new TabAdapter(getFragmentManager());
        this.adapter = adapter;

        // The page-change listeners of an earlier present() go, as the ones below are added again.
        mView.getViewPager().clearOnPageChangeListeners();
        mView.getViewPager().setAdapter(adapter);

        if (mView.getTabLayout() != null) {
            TabLayout tabLayout = mView.getTabLayout();

            // Tab taps drive the pager, and the page listener below drives the tab indicator back,
            // so the two stay in step.
            mView.getTabLayout().setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mView.getViewPager().setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            mView.getViewPager().addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Reads from the same list the adapter pages through, so the position matches
                    // the shown fragment.
                    currentFragment = fragments.get(position);
                }
            });
            tabLayout.setupWithViewPager(mView.getViewPager());
        }


        if (mView.getRadioGroup() != null) {
            final RadioGroup radioGroup = mView.getRadioGroup();
            // Buttons from an earlier call are dropped before one button is inflated per page.
            radioGroup.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (int i = 0; i < adapter.getCount(); i++) {
                RadioButton radioButton;

                // The first page gets the left-edge style, the last the right-edge style and the
                // rest the centre style; three pages give left, centre, right, and a single page
                // gets the left style because the first check wins.
                boolean isFirst = i == 0;
                boolean isLast = i == adapter.getCount() - 1;

                if (isFirst) {
                    radioButton = (RadioButton) inflater.inflate(R.layout.ut_view_toolbar_radio_button_left, radioGroup, false);
                } else if (isLast) {
                    radioButton = (RadioButton) inflater.inflate(R.layout.ut_view_toolbar_radio_button_right, radioGroup, false);
                } else {
                    radioButton = (RadioButton) inflater.inflate(R.layout.ut_view_toolbar_radio_button_center, radioGroup, false);
                }

                radioButton.setText(adapter.getPageTitle(i));
                // This id ties the button to its page through getRadioButtonIdByPosition and back
                // through getPositionByRadioButtonId.
                radioButton.setId(getRadioButtonIdByPosition(i));
                radioGroup.addView(radioButton);
            }

            radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
            // Checking fires onCheckedChangeListener, which moves the pager to the default page
            // when it is not already there.
            radioGroup.check(getRadioButtonIdByPosition(defaultSelectedPage));

            mView.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The listener is detached while the button is checked, so a swipe does not
                    // call setCurrentItem again through onCheckedChangeListener.
                    radioGroup.setOnCheckedChangeListener(null);
                    int radioButtonId = getRadioButtonIdByPosition(position);
                    if (radioGroup.getCheckedRadioButtonId() != radioButtonId) {
                        radioGroup.check(radioButtonId);
                    }
                    radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
                }
            });
        }

        // The default page is applied last, once all listeners are in place, so the tabs or radio
        // buttons follow it.
        mView.getViewPager().setCurrentItem(defaultSelectedPage);
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // It scrolls only when the checked button's page differs from the current one, which
            // stops a loop with the page listener that checks buttons.
            int currentItem = mView.getViewPager().getCurrentItem();
            int position = getPositionByRadioButtonId(checkedId);
            if (currentItem != position) {
                mView.getViewPager().setCurrentItem(position, true);
            }
        }
    };

    @IdRes
    final int getRadioButtonIdByPosition(int position) {
        // Positions 0 to 9 map to the ten fixed ids; any other position, including 10 or more,
        // gets the tenth id.
        switch (position) {
            case 0:
                return R.id.ut_radio_button_1;
            case 1:
                return R.id.ut_radio_button_2;
            case 2:
                return R.id.ut_radio_button_3;
            case 3:
                return R.id.ut_radio_button_4;
            case 4:
                return R.id.ut_radio_button_5;
            case 5:
                return R.id.ut_radio_button_6;
            case 6:
                return R.id.ut_radio_button_7;
            case 7:
                return R.id.ut_radio_button_8;
            case 8:
                return R.id.ut_radio_button_9;
            case 9:
                return R.id.ut_radio_button_10;
            default:
                return R.id.ut_radio_button_10;
        }
    }

    /**
     * This is the inverse of getRadioButtonIdByPosition; any id that is not among the first nine
     * yields position 9.
     */
    final int getPositionByRadioButtonId(@IdRes int radioButtonId) {
        if (radioButtonId == R.id.ut_radio_button_1) {
            return 0;
        } else if (radioButtonId == R.id.ut_radio_button_2) {
            return 1;
        } else if (radioButtonId == R.id.ut_radio_button_3) {
            return 2;
        } else if (radioButtonId == R.id.ut_radio_button_4) {
            return 3;
        } else if (radioButtonId == R.id.ut_radio_button_5) {
            return 4;
        } else if (radioButtonId == R.id.ut_radio_button_6) {
            return 5;
        } else if (radioButtonId == R.id.ut_radio_button_7) {
            return 6;
        } else if (radioButtonId == R.id.ut_radio_button_8) {
            return 7;
        } else if (radioButtonId == R.id.ut_radio_button_9) {
            return 8;
        } else {
            return 9;
        }
    }

    /**
     * Pages come from the presenter's fragments list, so the adapter's count and items change
     * whenever present() refills it.
     */
    class TabAdapter extends FragmentPagerAdapter {
        private final long randomNum;

        public TabAdapter(FragmentManager fm) {
            super(fm);
            randomNum = new Random().nextLong();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter finds existing fragments by a tag built from the item id. The
            // random offset per adapter gives new tags, so a rebuilt adapter adds its own
            // fragments instead of reusing ones left by the previous adapter in the same manager.
            return super.getItemId(position) + randomNum;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // It uses the title registered for the fragment in FragmentTitles, and an empty or
            // missing one falls back to the base title; radio button labels come from here too.
            CharSequence title = FragmentTitles.getTitle(fragments.get(position));
            if (TextUtils.isEmpty(title)) {
                return super.getPageTitle(position);
            } else {
                return title;
            }
        }
    }

}
