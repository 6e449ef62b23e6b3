package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.veltenor.lykit.util2.DateFormatUtils;
import com.veltenor.lykit.ui.BadgeView;
import com.veltenor.lykit.ui.BaseFragment;
import com.veltenor.lykit.ui.BaseViewPagerAdapter;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GetuiLink;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.event.TypedData;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.ui.MainMsgUI;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.Date;
import java.util.TimeZone;

import de.greenrobot.event.EventBus;

/**
 * 首页标题栏
 */
public abstract class MainHeadFragment<Adapter extends BaseViewPagerAdapter> extends BaseFragment {

    /**
     * Ids registered in onCreate; handleMessage must have a case for each one.
     */
    private static final int[] messageIds = new int[]{
            10701
    };

    /**
     * Set by the subclass. It is attached to mViewPager in onInitView and cleared in onDestroy
     * without a null check, so it must be assigned before both.
     */
    Adapter pagerAdapter;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.btn_today)
    View mBtnToday;
    @Bind(R.id.btn_msg)
    View mBtnMsg;

    BadgeView badgeView;

    Date lmpDate;
    Date today;
    int dayIndex;

    /**
     * Set when new gravida data arrives and cleared in onPause. onResume therefore reselects
     * today's tab only for data that arrived while the fragment was not resumed.
     */
    boolean needsTabSelect;

    private void initTodayTab() {
        GravidaInfo gravidaInfo = GravidaManager.getInstance().getGravidaInfo();
        if (gravidaInfo != null) {
            Date dueDate = DateFormatUtils.parseDate(gravidaInfo.getDueDate(), "yyyy-MM-dd");
            // lmpDate is 279 days before the due date. A null result skips the tab setup below.
            lmpDate = DateFormatUtils.addDays(dueDate, -279);
            today = new Date();
            if (null != lmpDate) {
                // Counts whole local days between the two dates: page p is dated lmpDate + p, so
                // today 10 days after lmpDate gives dayIndex 10.
                TimeZone zone = TimeZone.getDefault();
                dayIndex = (int) ((today.getTime() + zone.getOffset(today.getTime())) / 86400000
                        - (lmpDate.getTime() + zone.getOffset(lmpDate.getTime())) / 86400000);
                mTabLayout.setupWithViewPager(mViewPager);
                // dayIndex is negative before lmpDate and can run past the last tab, so only
                // in-range values select a tab.
                if (dayIndex >= 0 && dayIndex < mTabLayout.getTabCount()) {
                    mTabLayout.getTabAt(dayIndex).select();
                }
                // Hidden because today's tab is assumed to be shown; onPageSelected shows it again
                // on any other page.
                mBtnToday.setVisibility(View.GONE);
            }
        }
    }

    private void loadLinks(boolean async) {
        new UnreadCountTask(this, this, async).execute(QueryBuilder.create(GetuiLink.class));
    }

    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10701:
                // Passes async false here, while onResume passes true.
                loadLinks(false);
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    @OnClick({R.id.btn_today, R.id.btn_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_today:
                if (dayIndex >= 0 && dayIndex < mTabLayout.getTabCount()) {
                    mTabLayout.getTabAt(dayIndex).select();
                }
                break;
            case R.id.btn_msg:
                MainMsgUI.start(getContext());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessages(messageIds);
        EventBus.getDefault().register(this);
        setContentView(R.layout.fragment_main_head);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pagerAdapter.clear();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(TypedData<GravidaInfo> event) {
        if (event != null && event.type != null && event.data != null) {
            switch (event.type) {
                case DATUM:
                    initTodayTab();
                    needsTabSelect = true;
                    break;
            }
        }
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);

        badgeView = new BadgeView(getContext());
        badgeView.setTargetView(mBtnMsg);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeView.setBackgroundResource(R.drawable.icon_notify_red);

        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        // The adapter must be set before initTodayTab, because setupWithViewPager builds the tabs
        // from it. With no tabs, every index check fails.
        mViewPager.setAdapter(pagerAdapter);
        initTodayTab();
    }

    @OnPageChange(R.id.viewPager)
    public void onPageSelected(int index) {
        // The today button shows only when the visible page is not today's.
        mBtnToday.setVisibility(index == dayIndex ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        needsTabSelect = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsTabSelect) {
            if (dayIndex >= 0 && dayIndex < mTabLayout.getTabCount()) {
                mTabLayout.getTabAt(dayIndex).select();
            }
        }
        loadLinks(true);
    }
}
