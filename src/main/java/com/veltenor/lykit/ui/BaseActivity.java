/*
 * Gives each screen a common frame. setContentView places the subclass layout inside a base layout
 * that has a toolbar, a collapsing toolbar, a banner strip and tabs. The hooks run in this order:
 * onInitData from onCreate and onNewIntent, onInitView inside setContentView, and onLoadData from
 * onPostCreate. Toasts and the waiting dialog go through one Handler and are shown only while the
 * activity is alive and resumed; the dialog also times out after 30 seconds. MessageDispatcher ids
 * and the EventBus registration are undone in onDestroy.
 */
package com.veltenor.lykit.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.R;
import com.veltenor.lykit.app.App;
import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.lykit.util.KeyboardUtils;
import com.veltenor.lykit.util.NetworkUtils;
import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, so getContext returns null before then.
     */
    private Context mContext;

    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    private Toolbar mToolbar;

    private LinearLayout mBanner;

    private TabLayout mTabLayout;
    private ViewGroup mRootView;

    /**
     * Package-private so WaitingDialogRunnable can replace it and DismissDialogRunnable can
     * dismiss it; only one dialog is kept at a time.
     */
    ProgressDialog mDialog;

    /**
     * Timeout for the waiting dialog. It is created when the dialog is shown and cancelled by each
     * later show, by each dismiss and by onDestroy.
     */
    Timer mWaitingTimer;

    /**
     * Ids this activity has registered; the set stops an id from being registered twice and tells
     * onDestroy what to unregister.
     */
    private Set<Integer> mMessageSet = new HashSet<>();

    /**
     * Built during construction, so it uses the looper of the thread that creates the activity.
     * Each message reaches handleMessage through MessageCallback.
     */
    private final Handler mHandler = new Handler(new MessageCallback(this));

    /**
     * True from onResume until onPause; toasts and waiting dialogs are skipped while it is false.
     */
    boolean mIsVisible;

    /**
     * Must run after setSupportActionBar, since it reads getSupportActionBar. The action bar title
     * is copied to the collapsing layout.
     */
    private void initActionBar() {
        if (mToolbar != null) {
            if (getNavigationIcon() != 0) {
                mToolbar.setNavigationIcon(getNavigationIcon());
            }

            mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(hasBackButton());
                actionBar.setDisplayShowTitleEnabled(true);

                mCollapsingToolbarLayout.setTitle(actionBar.getTitle());
            }
        }
    }

    private void unregisterMessages(Set<Integer> messageSet) {

        // The loop walks an array copy because in onDestroy messageSet is mMessageSet itself, and
        // removing from a HashSet while iterating it would throw ConcurrentModificationException.
        if (messageSet != null && messageSet.size() > 0) {
            Integer[] messages = new Integer[messageSet.size()];
            for (Integer message : messageSet.toArray(messages)) {
                mMessageSet.remove(message);
                MessageDispatcher.unregister(message, getHandler());
            }
        }
    }

    public void dismissWaitingDialog() {
        if (KeyboardUtils.isActivityAlive(BaseActivity.this)) {
            dismissWaitingDialog(null);
        }
    }

    public void dismissWaitingDialog(int messageId) {
        if (KeyboardUtils.isActivityAlive(BaseActivity.this)) {
            dismissWaitingDialog(messageId > 0 ? getString(messageId) : null);
        }
    }

    /**
     * Stops the timeout and shows the given text if the dialog is up, then dismisses the dialog
     * 1000 ms later on the handler, so a final message such as the network error stays on screen
     * for a second.
     */
    public void dismissWaitingDialog(final String message) {
        if (mWaitingTimer != null) {
            mWaitingTimer.cancel();
        }
        if (!StringUtils.isEmpty(message) && mDialog != null && mDialog.isShowing()) {
            mDialog.setMessage(message);
        }
        if (KeyboardUtils.isActivityAlive(BaseActivity.this)) {
            getHandler().postDelayed(new DismissDialogRunnable(this), 1000);
        }
    }

    public LinearLayout getBanner() {
        return mBanner;
    }

    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return mCollapsingToolbarLayout;
    }

    public final Context getContext() {
        return mContext;
    }

    protected Handler getHandler() {
        return mHandler;
    }

    protected int getNavigationIcon() {
        return 0;
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * By default every message counts as handled; subclasses override this to act on the ids they
     * pass to registerMessages.
     */
    protected boolean handleMessage(Message message) {
        return true;
    }

    protected boolean hasBackButton() {
        return true;
    }

    protected final boolean isVisible() {
        return mIsVisible;
    }

    /**
     * A subclass's onCreate calls super first, so onInitData runs before its setContentView and
     * the data is ready when onInitView runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        EventBus.getDefault().register(this);
        onInitData(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (mWaitingTimer != null) {
            mWaitingTimer.cancel();
        }
        if (mRootView != null) {
            mRootView.removeAllViews();
            mRootView = null;
        }
        // Drops any pending toast, dialog and dismiss runnables so that none of them runs on the
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        unregisterMessages(mMessageSet);

        EventBus.getDefault().unregister(this);

        // 观察leakcanary测试
        RefWatcher refWatcher = App.getRefWatcher();
        if (refWatcher != null) {
            refWatcher.watch(this);
        }

        Logger.d("destroy", new Object[0]);
    }

    /**
     * EventBus calls this on the main thread. A lost connection dismisses any waiting dialog after
     * showing the unavailable message; other states are ignored.
     */
    public void onEventMainThread(NetworkUtils.NetworkStateEvent event) {
        if (event != null && event.state != null) {
            switch (event.state) {
                case NOT_CONNECTED:
                    dismissWaitingDialog(R.string.common_network_unavailable);
                    break;
            }
        }
    }

    protected void onInitData(Intent intent) {
    }

    protected void onInitView(View container) {
    }

    protected void onLoadData(Bundle savedInstanceState) {
    }

    /**
     * Reruns onInitData with the new intent; the view is not rebuilt.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onInitData(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        mIsVisible = false;
        Logger.d("isFinishing " + isFinishing(), new Object[0]);
    }

    /**
     * onLoadData runs after onCreate has returned, so the views built by setContentView already
     * exist.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onLoadData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mIsVisible = true;
    }

    /**
     * Duplicate ids and a null array are ignored.
     */
    protected final void registerMessages(int... messages) {
        if (messages != null) {
            for (int messageId : messages) {
                if (!mMessageSet.contains(messageId)) {
                    mMessageSet.add(messageId);
                    MessageDispatcher.register(messageId, getHandler());
                }
            }
        }
    }

    /**
     * setSupportActionBar must come before initActionBar. Because attachToRoot is true, inflate
     * returns the container, so ButterKnife searches only the content area, while onInitView gets
     * the whole base layout.
     */
    @Override
    public void setContentView(int layoutResId) {
        mRootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.ui_base, null);

        mToolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        mCollapsingToolbarLayout = (CollapsingToolbarLayout) mRootView.findViewById(R.id.collapsingToolbarLayout);
        mBanner = (LinearLayout) mRootView.findViewById(R.id.banner);
        mTabLayout = (TabLayout) mRootView.findViewById(R.id.tabLayout);

        initActionBar();

        // The given layout is inflated into the container view of the base layout
        View contentView = LayoutInflater.from(this).inflate(layoutResId, (ViewGroup) mRootView.findViewById(R.id.containerView), true);

        ButterKnife.bind(this, contentView);

        onInitView(mRootView);

        super.setContentView(mRootView);
    }

    /**
     * Made final: these view overloads set the view directly and skip the base layout and the
     * hooks.
     */
    @Override
    @Deprecated
    public final void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    @Deprecated
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    public void showToast(int resId) {
        if (resId > 0) {
            showToast(getString(resId));
        }
    }

    /**
     * The toast is posted rather than shown at once, and ToastRunnable checks again, because the
     * activity may pause or finish before the handler runs it.
     */
    public void showToast(final String message) {
        if (!StringUtils.isEmpty(message) && KeyboardUtils.isActivityAlive(BaseActivity.this) && mIsVisible) {
            getHandler().post(new ToastRunnable(this, message));
        }
    }

    public final void showWaitingDialog() {
        showWaitingDialog(R.string.common_loading);
    }

    /**
     * An id of 0 or less falls back to the loading text.
     */
    public void showWaitingDialog(int messageId) {
        showWaitingDialog(messageId > 0 ? getString(messageId) : getString(R.string.common_loading));
    }

    /**
     * The posted WaitingDialogRunnable replaces any dialog that is showing and starts a new
     * timeout.
     */
    public void showWaitingDialog(String message) {
        if (mWaitingTimer != null) {
            mWaitingTimer.cancel();
        }
        if (KeyboardUtils.isActivityAlive(BaseActivity.this) && mIsVisible) {
            getHandler().post(new WaitingDialogRunnable(this, message));
        }
    }
}
