/*
 * Base fragment that runs setup in a fixed order and passes dialog and toast calls to its host
 * activity. onCreate hands the saved state to onInitData. The first onCreateView inflates the
 * layout id set through setContentView, binds views with ButterKnife, and then calls onInitView
 * and onLoadData; later calls only reuse the cached root. A Handler with FragmentHandlerCallback
 * sends messages to handleMessage. registerMessages registers ids with MessageDispatcher against
 * that handler and keeps them in a set, so onDestroy can unregister them and drop pending
 * messages.
 */
package com.veltenor.lykit.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.veltenor.lykit.app.App;
import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.lykit.util.KeyboardUtils;
import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Set;

/**
 * 引用{@see ButterKnife} 支持注解注入
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Built with the Handler(Callback) constructor, so it uses the looper of the thread that
     * creates the fragment, and every message goes through FragmentHandlerCallback to
     * handleMessage.
     */
    private final Handler mHandler = new Handler(new FragmentHandlerCallback(this));
    /**
     * Message ids currently registered with MessageDispatcher; this set keeps registerMessages
     * from registering an id twice.
     */
    private Set<Integer> mMessageSet = new HashSet<>();

    /**
     * Must be set through setContentView before onCreateView runs, because the first onCreateView
     * inflates this id.
     */
    protected int mLayoutResId;
    /**
     * Cached root view; once inflated it is returned by later onCreateView calls and is cleared in
     * onDestroy.
     */
    protected ViewGroup mRootView;

    private void unregisterMessages(Set<Integer> msgSet) {
        if (msgSet == null || msgSet.size() <= 0) {
            return;
        }

        // The ids are copied out first because onDestroy passes mMessageSet itself, and removing
        // from a HashSet while iterating over it would throw ConcurrentModificationException.
        Integer[] msgIds = new Integer[msgSet.size() ];
        int index = 0;
        for (Integer msgId : msgSet) {
            msgIds[index] = msgId;
            index++;
        }
        for (Integer msgId : msgIds) {
            mMessageSet.remove(msgId);
            MessageDispatcher.unregister(msgId, getHandler());
        }
    }

    /**
     * Unlike the show methods, the dismiss methods do not check getUserVisibleHint, so a dialog
     * can be closed while the fragment is not marked visible.
     */
    public final void dismissWaitingDialog() {
        if (KeyboardUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissWaitingDialog();
        }
    }

    protected final void dismissWaitingDialog(int resId) {
        if (KeyboardUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissWaitingDialog(resId);
        }
    }

    public final void dismissWaitingDialog(String message) {
        if (KeyboardUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissWaitingDialog(message);
        }
    }

    /**
     * Returns null when there is no host or the host is not a BaseActivity; each helper here
     * passes this result to KeyboardUtils.isActivityAlive before using it.
     */
    public final BaseActivity getBaseActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * The default reply marks every message as handled; subclasses override it to act on the ids
     * they registered.
     */
    protected boolean handleMessage(Message msg) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitData(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Runs only on the first call: inflate without attaching, bind, then onInitView and then
        // onLoadData, so onLoadData runs after the views are set up.
        if (mRootView == null) {
            mRootView = (ViewGroup) inflater.inflate(mLayoutResId, container, false);
            ButterKnife.bind(this, mRootView);
            onInitView(mRootView);
            onLoadData(savedInstanceState);
        } else {
            // A reused root may still sit in an earlier container. It is detached first because a
            // View can have only one parent, and the fragment manager adds the returned view
            // again.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }

        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the children and dropping the cached root lets the view tree go with the
        // fragment.
        if (mRootView != null) {
            mRootView.removeAllViews();
            mRootView = null;
        }
        // A null token removes every pending callback and message, so handleMessage is not reached
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        unregisterMessages(mMessageSet);

        // Watches the destroyed fragment for leaks only when the app supplies a watcher.
        RefWatcher refWatcher = App.getRefWatcher();
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        Logger.d("destroy");
    }

    protected void onInitData(Bundle savedInstanceState) {

    }

    /**
     * 初始化布局
     */
    protected void onInitView(View contentView) {

    }

    /**
     * 当 Activity 和 Fragment 已经创建, 可以进行界面事件处理, 数据初始化与加载等操作<br/>
     * <li>适用于进行网络数据请求, 表单校验等</li>
     */
    protected void onLoadData(Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        Logger.d("isDetached " + isDetached());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("UserVisibleHint " + getUserVisibleHint());
        // Opens the analytics page under the class's simple name; onPause closes the page under
        // the same name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    protected final void registerMessages(int... msgIds) {
        if (msgIds != null) {
            for (int msgId : msgIds) {
                // Duplicate ids are skipped, so each id is registered with MessageDispatcher at
                // most once for this fragment.
                if (!mMessageSet.contains(msgId)) {
                    mMessageSet.add(msgId);
                    MessageDispatcher.register(msgId, getHandler());
                }
            }
        }
    }

    /**
     * 仅当 Fragment 仍附加在有效的 Activity 上时, 在 UI 线程中执行
     */
    public final void runOnUiThread(Runnable runnable) {
        // These checks run here and again in FragmentRunnable, so the task is dropped if the
        // fragment detaches or the activity goes away before it runs.
        if (runnable != null
                && isAdded()
                && KeyboardUtils.isActivityAlive(getActivity())
                && !isDetached()) {
            getActivity().runOnUiThread(
                    new FragmentRunnable(this, runnable)
            );
        }
    }

    protected void setContentView(int resId) {
        this.mLayoutResId = resId;
    }

    /**
     * Toasts and waiting dialogs appear only while the host is a live BaseActivity and the
     * fragment's user-visible hint is true.
     */
    protected final void showToast(int msgId) {
        if (KeyboardUtils.isActivityAlive(getBaseActivity()) && getUserVisibleHint()) {
            getBaseActivity().showToast(msgId);
        }
    }

    public final void showToast(String message) {
        if (KeyboardUtils.isActivityAlive(getBaseActivity()) && getUserVisibleHint()) {
            getBaseActivity().showToast(message);
        }
    }

    /**
     * 显示等待框
     */
    public final void showWaitingDialog() {
        if (KeyboardUtils.isActivityAlive(getBaseActivity()) && getUserVisibleHint()) {
            getBaseActivity().showWaitingDialog();
        }
    }

    protected final void showWaitingDialog(int msgId) {
        if (KeyboardUtils.isActivityAlive(getBaseActivity()) && getUserVisibleHint()) {
            getBaseActivity().showWaitingDialog(msgId);
        }
    }

    public final void showWaitingDialog(String message) {
        if (KeyboardUtils.isActivityAlive(getBaseActivity()) && getUserVisibleHint()) {
            getBaseActivity().showWaitingDialog(message);
        }
    }
}
