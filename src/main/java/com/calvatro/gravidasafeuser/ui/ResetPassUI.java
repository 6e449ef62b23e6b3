/*
 * Drives the forgotten-password screen, which follows the sign-up steps without a terms checkbox.
 * The user can request a verification SMS of type RESET. Submitting validates the phone, the code
 * and both password entries, then asks GravidaManager to reset the password. The outcome comes
 * back through the ResetPassUiFinishCallback passed with the request, not through an event handler
 * here. verifyTimer is built in onInitData and must exist before the send button is pressed.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.util.KeyboardUtils;
import com.veltenor.lykit.util.Md5Utils;
import com.veltenor.lykit.util.PhoneValidator;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.VerifyType;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

/**
 * The class implements both listener interfaces, yet nothing in it registers itself. The generated
 * binder installs its own wrapper listeners, and those call these methods.
 */
public class ResetPassUI extends GSActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    @Bind(R.id.et_phone)
    TextView tvPhoneNumber;

    @Bind(R.id.et_verify)
    TextView tvVerifyCode;

    @Bind(R.id.et_pass)
    TextView tvPassword;

    @Bind(R.id.et_repass)
    TextView tvRepassword;

    @Bind(R.id.bt_verify)
    Button btVerify;

    CountDownTimer verifyTimer;

    public static void start(Context context) {

        Intent intent = new Intent(context, ResetPassUI.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_reset_pass);
    }

    @Override
    protected void onInitData(Intent intent) {

        super.onInitData(intent);
        verifyTimer = new ResetPassUiCountDownTimer(this, 60000L, 1000L);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        verifyTimer.cancel();
    }

    @Override
    @OnEditorAction(R.id.et_repass)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only IME_ACTION_SEND on et_repass submits, but every action is reported as handled.
        if (v.getId() == R.id.et_repass && actionId == EditorInfo.IME_ACTION_SEND) {
            resetPassword();
        }
        return true;
    }

    @Override
    @OnClick({ R.id.root, R.id.bt_reg, R.id.bt_verify })
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.bt_reg:
                resetPassword();
                break;

            case R.id.bt_verify:
                sendVerifyCode();
                break;

            case R.id.root:
                KeyboardUtils.hideKeyboard(this);
                break;
        }
    }

    private void startCountdown() {

        // The button is disabled before the timer starts, so a second SMS cannot be requested from
        // it while the countdown runs.
        btVerify.setEnabled(false);
        verifyTimer.start();
    }

    private void sendVerifyCode() {

        String phone = tvPhoneNumber.getEditableText().toString().trim();
        if (!validPhone(phone)) {
            return;
        }

        // The countdown begins as soon as the phone passes validation, before the SMS request's
        // result is known.
        startCountdown();
        // VerifyType.RESET marks which flow the code is requested for, and the reply is handled by
        // ResetPassUiApiCallback.
        ApiClient.newInstance().sendSms(phone, VerifyType.RESET, new ResetPassUiApiCallback(this));
    }

    private void resetPassword() {

        String phone = tvPhoneNumber.getEditableText().toString().trim();
        if (!validPhone(phone)) {
            return;
        }

        // The checks run phone, then code, then passwords. Each returns at the first failure with
        // the error and focus on that field.
        String verify = tvVerifyCode.getEditableText().toString().trim();
        if (StringUtils.isEmpty(verify)) {
            tvVerifyCode.setError(getText(R.string.login_input_verify_error_hint));
            tvVerifyCode.requestFocus();
            return;
        }

        String pass = tvPassword.getEditableText().toString().trim();
        String repass = tvRepassword.getEditableText().toString().trim();
        // An empty password wins: two empty fields flag tvPassword, while "abc" against "abd"
        // flags tvRepassword. Both values are trimmed before comparing.
        if (StringUtils.isEmpty(pass) || !pass.equals(repass)) {
            if (StringUtils.isEmpty(pass)) {
                tvPassword.setError(getText(R.string.login_input_pass_hint));
                tvPassword.requestFocus();
            }
            else {
                tvRepassword.setError(getText(R.string.login_input_pass_error_hint));
                tvRepassword.requestFocus();
            }
            return;
        }

        // The waiting dialog shows a fixed progress text. Nothing here closes it, so that is left
        // to the callback passed below.
        showWaitingDialog("密码重置中...");
        // As in sign-up, only the upper-cased MD5 of the trimmed password is passed on, together
        // with the trimmed phone and code.
        GravidaManager.getInstance().resetPassword(phone, Md5Utils.md5(pass).toUpperCase(), verify,
                new ResetPassUiFinishCallback(this));
    }

    private boolean validPhone(String phone) {

        if (!PhoneValidator.isValidPhone(phone)) {
            tvPhoneNumber.setError(getText(R.string.login_input_phone_error_hint));
            tvPhoneNumber.requestFocus();
            return false;
        }

        return true;
    }
}
