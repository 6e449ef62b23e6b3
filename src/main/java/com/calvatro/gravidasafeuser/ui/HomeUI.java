package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import cn.trinea.android.common.util.StringUtils;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.veltenor.lykit.ui.BadgeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GetuiChat;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.event.TypedData;
import com.calvatro.gravidasafeuser.fragment.ClassroomFragment;
import com.calvatro.gravidasafeuser.fragment.MainFragment;
import com.calvatro.gravidasafeuser.fragment.MeFragment;
import com.calvatro.gravidasafeuser.fragment.ServiceFragment;
import com.calvatro.gravidasafeuser.main.AppManager;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import java.util.Arrays;

/**
 * 用户主界面
 */
public class HomeUI extends GSActivity implements TabHost.OnTabChangeListener {

    /**
     * The tab fragments, in tab order: a TabFragment's class name and its title. A tab's fragment is
     * attached while the tab is current, so its own toolbar and menu follow it.
     */
    private static final String[][] TABS = {
            {MainFragment.class.getName(), "首页"},
            {ClassroomFragment.class.getName(), "课堂"},
            {ServiceFragment.class.getName(), "服务"},
            {MeFragment.class.getName(), "我的"},
    };

    @Bind(android.R.id.tabhost)
    TabHost mTabHost;

    /**
     * These ids are registered in onCreate. Each one needs a case in handleMessage, or it falls
     * through to super.
     */
    private static final int[] messageIds = {
            10201
    };

    /**
     * Starts at 0, so the first back press always only shows the hint.
     */
    private long lastBackPressTime;
    private final int tabIndexHome = 0;
    private final int tabIndexClassroom = 1;
    private final int tabIndexService = 2;
    private final int tabIndexMe = 3;
    BadgeView badgeView;
    /**
     * The tab indicators, in tab order.
     */
    private final View[] indicators = new View[TABS.length];
    Fragment currentFragment;

    /**
     * 更新状态
     */
    private void refreshData() {
        // The unread chats are counted off the UI thread.
        new HomeBadgeCallback(this, this).execute(QueryBuilder.create(GetuiChat.class));
    }

    @Override
    protected boolean handleMessage(Message msg) {
        boolean ret = false;
        switch (msg.what) {
            case 10201:
                refreshData();
                ret = true;
                break;

            default:
                ret = super.handleMessage(msg);
                break;
        }
        return ret;
    }

    /**
     * 开始主界面
     */
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, HomeUI.class));
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        GravidaInfo gravidaInfo = GravidaManager.getInstance().getGravidaInfo();
        // The datum screen opens only when account info exists and its due date is empty.
        if (gravidaInfo != null && StringUtils.isEmpty(gravidaInfo.getDueDate())) {
            DatumUI.start(this, false);
        }
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        // Each tab fragment installs its own toolbar.
        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
        mTabHost.setup();
        for (String[] tab : TABS) {
            TextView indicator = new TextView(getContext());
            indicator.setText(tab[1]);
            indicator.setGravity(Gravity.CENTER);
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTabHost.addTab(mTabHost.newTabSpec(tab[0]).setIndicator(indicator).setContent(new HomeTabContentFactory(this)));
            indicator.setOnClickListener(new HomeClickListener(null, this));
            indicators[Arrays.asList(TABS).indexOf(tab)] = indicator;
        }
        mTabHost.setOnTabChangedListener(this);
        onTabChanged(TABS[tabIndexHome][0]);
        // The unread chat count shows on the service tab, whose list holds the chats.
        badgeView = new BadgeView(getContext());
        badgeView.setTargetView(indicators[tabIndexService]);
        badgeView.setBackgroundResource(R.drawable.icon_notify_red);
        // This is the first refresh; later ones arrive through message 10201.
        refreshData();
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.detach(currentFragment);
        }
        currentFragment = getSupportFragmentManager().findFragmentByTag(tabId);
        if (currentFragment == null) {
            currentFragment = Fragment.instantiate(this, tabId);
            transaction.add(R.id.home_container, currentFragment, tabId);
        } else {
            transaction.attach(currentFragment);
        }
        transaction.commit();
    }

    /**
     * A tab's indicator was clicked: that tab becomes the current one.
     */
    public void onClick(View view) {
        mTabHost.setCurrentTab(Arrays.asList(indicators).indexOf(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_home);
        registerMessages(messageIds);
    }

    /**
     * A logout closes the home screen.
     */
    public void onEventMainThread(TypedData event) {
        if (event != null && event.type == TypedData.Action.LOGOUT) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            // KEYCODE_UNKNOWN is handled the same as Back.
            case KeyEvent.KEYCODE_UNKNOWN:
                long currentTime = System.currentTimeMillis();
                // A second press within 2000 ms exits. Presses at 0 and 1500 ms exit; presses at 0
                // and 2500 ms only show the hint again.
                if (currentTime - lastBackPressTime > 2000) {
                    lastBackPressTime = currentTime;
                    showToast(R.string.common_double_click_back_home);
                } else {
                    finish();
                    AppManager.getInstance().stop();
                }
                ret = true;
                break;

            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

}
