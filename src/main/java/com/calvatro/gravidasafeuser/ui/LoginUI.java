/*
 * Login screen: it checks the phone number and password locally, sends the login request with a
 * hashed password, and then waits for a TypedData event to learn the outcome. A success event for
 * either login or registration opens the home screen and closes this one. A failure event only
 * dismisses the waiting dialog with a message. A launch flag decides whether the back key also
 * stops the whole app, and the intro screen is opened over this one when IntroUI says it should
 * show.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.util.KeyboardUtils;
import com.veltenor.lykit.util.Md5Utils;
import com.veltenor.lykit.util.PhoneValidator;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.event.TypedData;
import com.calvatro.gravidasafeuser.main.AppManager;
import com.calvatro.gravidasafeuser.main.GravidaManager;

/**
 * 登录界面
 *
 */
public class LoginUI extends GSActivity {

    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        startWithBackFlag(context, false);
    }

    /**
     * The extra key must match the one read in onInitData; start passes false, so the back key
     * stops the app only for callers that ask for it.
     */
    public static void startWithBackFlag(Context context, boolean backToStopApp) {
        Intent intent = new Intent(context, LoginUI.class);
        intent.putExtra("ArgBackToStopApp", backToStopApp);
        context.startActivity(intent);
    }

    @Bind(R.id.et_phone)
    TextView mTvPhoneNumber;
    @Bind(R.id.et_pass)
    TextView mTvPassword;

    private boolean backToStopApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_login);

        /**
         * 引导页设置
         */
        if (IntroUI.shouldShow(getContext())) {
            IntroUI.start(getContext());
        }

    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        backToStopApp = getIntent().getBooleanExtra("ArgBackToStopApp", false);
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        if (null != getToolbar()) {
            getToolbar().setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The app is stopped before the key is passed on, and super still receives the event, so
        // the normal back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_BACK) {
            if (backToStopApp) {
                AppManager.getInstance().stop();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.root, R.id.bt_login, R.id.bt_reg, R.id.bt_findPass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root:
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.bt_login:
                attemptLogin();
                break;
            case R.id.bt_reg:
                RegisterUI.start(this);
                break;
            case R.id.bt_findPass:
                ResetPassUI.start(this);
                break;
        }
    }

    @OnEditorAction(R.id.et_pass)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action on the password field starts a login, but returning true consumes
        // every editor action on this field, including ones that start nothing.
        if (v.getId() == R.id.et_pass && actionId == EditorInfo.IME_ACTION_SEND) {
            attemptLogin();
        }
        return true;
    }

    private void attemptLogin() {
        // Store values at the time of the login attempt.
        String phone = mTvPhoneNumber.getEditableText().toString().trim();

        // Each check stops at the first invalid field, marks it with an error and focuses it, so
        // the password is not read until the phone passes.
        if (!PhoneValidator.isValidPhone(phone)) {
            mTvPhoneNumber.setError(getText(R.string.login_input_phone_error_hint));
            mTvPhoneNumber.requestFocus();
            return;
        }

        String pass = mTvPassword.getEditableText().toString().trim();

        if (StringUtils.isEmpty(pass)) {
            mTvPassword.setError(getText(R.string.login_input_pass_hint));
            mTvPassword.requestFocus();
            return;
        }
        showWaitingDialog();
        // The password is sent as its uppercase MD5 hex digest, not as typed, and the reply
        // arrives later through onEventMainThread.
        GravidaManager.getInstance().login(phone, Md5Utils.md5(pass).toUpperCase());

    }


    public void onEventMainThread(TypedData event) {
        // A null type returns early because switching on a null enum throws a
        // NullPointerException; types not listed below are ignored and do not dismiss the waiting
        // dialog.
        if (null == event || null == event.type) {
            return;
        }
        switch (event.type) {
            case LOGIN:
            case REGISTER:
                dismissWaitingDialog("登录成功");

                HomeUI.start(getContext());
                finish();
                break;
            case UNKONW:
                dismissWaitingDialog("登录失败" + event.data);
                break;
        }

    }

}
