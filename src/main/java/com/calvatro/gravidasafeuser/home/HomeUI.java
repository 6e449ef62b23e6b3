package com.calvatro.gravidasafeuser.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veltenor.lykit.util.TextUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.api.ApiConfig;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.thread.CommonThreadPool;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;
import com.calvatro.gravidasafeuser.main.AppManager;
import com.calvatro.gravidasafeuser.service.ServiceClient;

import rx.Subscription;
import rx.observers.Subscribers;

/**
 * 用户主界面
 */
public class HomeUI extends GSActivity {
    ViewPager pager;
    RadioGroup tabGroup;

    ApiConfig apiConfig;
    ServiceClient serviceClient;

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
    private final int tabIndexSecond = 1;
    private final int tabIndexThird = 2;
    private final int tabIndexFourth = 3;
    TextView notifyBadge;
    HomeFragment currentFragment;

    /**
     * Starts as an empty subscription, so onDestroy can always call unsubscribe.
     */
    private Subscription subscription = Subscribers.empty();

    /**
     * 更新状态
     */
    private void refreshData() {
        // The refresh runs on the shared thread pool, off the UI thread.
        CommonThreadPool.submit(new HomeRefreshTask(this));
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
    protected void initData() {
        GravidaInfo gravidaInfo = AccountManager.getInstance().getGravidaInfo();
        // The datum screen opens only when account info exists and its due date is empty.
        if (gravidaInfo != null && TextUtil.isEmpty((CharSequence) gravidaInfo.getDueDate())) {
            DatumUI.start(this, false);
        }
    }

    @Override
    protected void initView() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.a(false);
            actionBar.a(R.layout.head_self_test);
            actionBar.c(true);
        }
        pager = (ViewPager) findViewById(R.id.viewPager);
        tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
        notifyBadge = (TextView) findViewById(R.id.iv_noitfy);

        //预缓存三页
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new HomePagerAdapter(this, getSupportFragmentManager()));
        pager.a(new HomePageChangeListener(this));
        tabGroup.setOnCheckedChangeListener(new HomeTabCheckListener(this));
        // This is the first refresh; later ones arrive through message 10201.
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the current fragment and are dropped when there is none.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_home);
        registerMessages(messageIds);
        subscription = AccountManager.getInstance()
                .getGravidaInfoObservable()
                .subscribe(new UserInfoSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops UserInfoSubscriber from receiving updates after this activity is
        // gone.
        subscription.unsubscribe();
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
                    AppManager.getInstance().exitApp();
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
