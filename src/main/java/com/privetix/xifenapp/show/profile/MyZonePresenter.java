/*
 * Drives a user's zone screen. initZone takes the viewed user's bid from the arguments, falling
 * back to the signed-in account, decides whether the zone is the user's own and requests the zone
 * info. present then wires the idol, fan, chat and follow views to their listener classes. It also
 * builds two template fragments whose URLs are filled in from that bid and shows them in a tabbed
 * ViewPager. Later initZone calls also tell each template to reload, and page swiping is allowed
 * only on the user's own zone.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.privetix.aipaibase.account.domain.entity.UserZoneInfo;
import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.apkDownload.ApkDownloadHelper;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.universaltemplate.core.AppServices;
import com.privetix.universaltemplate.domain.model.TemplateNode;
import com.privetix.universaltemplate.domain.model.itemview.UTUrlViewModel;
import com.privetix.universaltemplate.domain.model.itemview.UTViewModel;
import com.privetix.universaltemplate.manager.TemplateManager;
import com.privetix.universaltemplate.show.fragment.BlankFragmentTemplate;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.show.view.profile.MyZoneView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MyZonePresenter extends BasePresenter<MyZoneView,Bundle>{

    /**
     * The two page fragments in tab order, shared with ZonePagerAdapter; index i pairs with
     * pageTitles[i].
     */
    List<BlankFragmentTemplate> templates;
    private String[] pageTitles = {"侠盗飞车视频", "所有游戏视频"};
    UserZoneInfo userZoneInfo;
    boolean isSelf;
    private ZonePagerAdapter pagerAdapter;
    /**
     * The viewed user's id, set by initZone and used both to follow and to build the template
     * URLs.
     */
    String bid;

    @Inject
    public MyZonePresenter() {
    }

    @Inject
    Activity activity;
    @Inject
    AccountManager accountManager;

    @Override
    public void present() {
        // Must run before createTemplate, which reads bid. pagerAdapter is still null on this
        // first call, so no template reload happens.
        initZone();
        mView.getIdolView().setOnClickListener(IdolHintClickListener.create(this));
        mView.getFansView().setOnClickListener(FansHintClickListener.create(this));
        mView.getChatView().setOnClickListener(ZoneChatClickListener.create(this));
        mView.getFollowView().setOnClickListener(FollowClickListener.create(this));


        //viewpager
        templates = Arrays.asList(createTemplate("appVideo"), createTemplate("allVideo"));
        pagerAdapter = new ZonePagerAdapter(hostFragment.getChildFragmentManager(), templates);
        mView.getViewPager().setAdapter(pagerAdapter);
        mView.getTabLayout().setupWithViewPager(mView.getViewPager());
        mView.getViewPager().addOnPageChangeListener(new ZoneTabPageListener(this));

        mView.getRefreshLayout().getRefreshableView().setScrollableView(templates.get(0));
        mView.getViewPager().setNoScroll(!isSelf);//不是自己的侠客圈，viewpager不可以滑动的
    }

    final void onClickIdolHint(View view) {
        // Shows the shared hint dialog; only the event id differs between the entry points.
        showHintDialog(null, R.string.click_idol_or_fan_hint, "10020000019");
    }

    final void onClickFanHint(View view) {
        showHintDialog(null, R.string.click_idol_or_fan_hint, "10020000020");
    }
    final void onClickZoneChat(View view) {
        showHintDialog(null, R.string.click_my_zone_chat, "10020000021");
    }

    /**
     * Reached from FollowClickListener. userZoneInfo must already be set, or this throws. A fan
     * gets a confirm dialog that offers unfollow; anyone else follows bid.
     */
    void onFollowClick(View view) {
        if (userZoneInfo.isFans()) {
            AppServices.getInstance().getDialogManager().showConfirmDialog(activity,
                    String.format("你已经是%s的粉丝了", userZoneInfo.getNickname()),
                    "取消关注",
                    "我知道了",
                    new UnfollowDialogListener(this));
        } else {
            // A non-fan follows the viewed bid, and FollowCallback receives the result.
            accountManager.getRelationManager().follow(activity, bid, new FollowCallback(this));
        }
    }

    public void initZone() {
        // Bundle.getString returns the signed-in bid when the key is missing or null, so an empty
        // argument bundle shows the user's own zone.
        bid = getArguments().getString("bid", accountManager.getBid());
        // TextUtils.equals treats two nulls as equal, so a null account bid with no argument still
        // gives isSelf true.
        isSelf = TextUtils.equals(accountManager.getBid(), bid);
        AppComponentManager.getComponent().getZoneInteractor().getZoneInfo(bid, isSelf,new MyZoneInfoCallback(this));

        // pagerAdapter is only set in present, so this reload runs only on repeat calls, once the
        // pages exist.
        if (pagerAdapter != null) {
            for (BlankFragmentTemplate template : templates) {
                template.onAnewFragment();
            }
        }
    }

    private BlankFragmentTemplate createTemplate(String nodeName) {
        TemplateNode node = TemplateManager.getInstance().getTemplateNode(nodeName);
        Bundle bundle = new Bundle();
        bundle.putParcelable("templateNode", node);
        // Only the first UTUrlViewModel gets its real URL from bid, and the break leaves any later
        // ones unchanged. The node's item views are read without a null check, so the node must
        // exist.
        for (UTViewModel model : node.getItemViews()) {
            if (model instanceof UTUrlViewModel) {
                UTUrlViewModel urlModel = (UTUrlViewModel) model;
                urlModel.setRealUrl(urlModel.getUrlByBid(bid));
                break;
            }
        }
        BlankFragmentTemplate fragmentTemplate = new BlankFragmentTemplate();
        fragmentTemplate.setArguments(bundle);
        return fragmentTemplate;
    }

    /**
     * The three callers here all pass a null title.
     */
    final void showHintDialog(String title, int strId, String eventID) {
        String hint = activity.getString(strId);
        ApkDownloadHelper.showDownloadHint(activity, title, hint, eventID);
    }

    public class ZonePagerAdapter extends FragmentPagerAdapter {

        List<BlankFragmentTemplate> templates;

        public ZonePagerAdapter(FragmentManager fm, List<BlankFragmentTemplate> templates) {
            super(fm);
            this.templates = templates;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            if (templates != null && templates.size() > 0) {
                return templates.size();
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be below pageTitles.length, which is 2 and matches the two templates.
            return pageTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the same instances every time; FragmentPagerAdapter only calls this when the
            // fragment manager holds no page for that position.
            return templates.get(position);
        }
    }
}
