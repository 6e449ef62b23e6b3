/*
 * Shows the settings screen and routes each tapped row or button to its action through one onClick
 * switch. The rows for help, terms of service and about us open GSWebUI with a title string and an
 * address from IpConfig. Other rows open the intro or feedback screens. Clear-cache shows a
 * waiting dialog and runs ClearCacheTask on CommonThreadPool, and logout clears the account, opens
 * the login screen and closes this one.
 */
package com.calvatro.gravidasafeuser.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.IpConfig;
import com.calvatro.gravidasafeuser.common.thread.CommonThreadPool;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.common.ui.GSWebUI;
import com.calvatro.gravidasafeuser.login.IntroUI;
import com.calvatro.gravidasafeuser.login.LoginUI;
import com.calvatro.gravidasafeuser.main.AccountManager;

/**
 * 设置界面
 */
public class SettingUI extends GSActivity implements View.OnClickListener {

    /**
     * 开始设置界面
     */
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, SettingUI.class));
    }

    @Override
    protected void initView() {

        // All seven views share this activity as their click listener, and onClick tells them
        // apart by view id.
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.area_smash_cache).setOnClickListener(this);
        findViewById(R.id.area_about_us).setOnClickListener(this);
        findViewById(R.id.area_term_of_service).setOnClickListener(this);
        findViewById(R.id.area_feedback).setOnClickListener(this);
        findViewById(R.id.area_help).setOnClickListener(this);
        findViewById(R.id.area_intro).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_intro:
                IntroUI.start(getContext());
                break;
            //帮助
            case R.id.area_help:
                // Each web page gets its own title string and address from IpConfig.
                GSWebUI.startActivity(GSWebUI.class, getContext(), getString(R.string.common_help), IpConfig.help());
                break;
            //意见反馈
            case R.id.area_feedback:
                FeedbackUI.start(getContext());
                break;
            //服务条款
            case R.id.area_term_of_service:
                GSWebUI.startActivity(GSWebUI.class, getContext(), getString(R.string.common_term_of_service), IpConfig.protocol());
                break;
            //关于我们
            case R.id.area_about_us:
                GSWebUI.startActivity(GSWebUI.class, getContext(), getString(R.string.common_about_us), IpConfig.about());
                break;
            /** 清理缓存 */
            case R.id.area_smash_cache:
                clearCache();
                break;
            /** 注销 */
            case R.id.btn_logout:
                // Logout runs before the login screen starts, and finish removes this screen so it
                // is not left behind the login screen.
                AccountManager.getInstance().logout();
                LoginUI.start(getContext(), true);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_setting);
    }

    /**
     * 清除缓存后台任务
     */
    private void clearCache() {
        // The dialog is shown on this thread before the task is queued; the task is handed this
        // activity so it can reach it from the pool thread.
        showWaitingDialog();
        CommonThreadPool.submit(new ClearCacheTask(this));
    }
}
