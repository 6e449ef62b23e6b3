/*
 * Runs the account sign-up screen. It checks the phone, the verification code, both password
 * entries and the terms checkbox, in that order. It then hands the phone, an MD5 of the password
 * and the code to GravidaManager, and waits for a TypedData event to report the outcome. A
 * separate path sends a verification SMS and disables the send button while a countdown timer
 * runs. The views are filled by the generated binder and verifyTimer is created in onInitData, so
 * both must exist before any click arrives.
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
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.util.KeyboardUtils;
import com.veltenor.lykit.util.Md5Utils;
import com.veltenor.lykit.util.PhoneValidator;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.IpConfig;
import com.calvatro.gravidasafeuser.common.enums.VerifyType;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.common.ui.GSWebFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.event.TypedData;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class RegisterUI extends GSActivity {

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

    @Bind(R.id.cb_allow)
    CheckBox cbAllow;

    /**
     * Created once in onInitData and reused by every send. startCountdown starts it, and onDestroy
     * cancels it so it stops ticking once the activity is gone.
     */
    CountDownTimer verifyTimer;

    public static void start(Context context) {

        Intent intent = new Intent(context, RegisterUI.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_register);
    }

    @Override
    protected void onInitData(Intent intent) {

        super.onInitData(intent);
        verifyTimer = new RegisterUiCountDownTimer(this, 60000L, 1000L);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        verifyTimer.cancel();
    }

    @OnEditorAction(R.id.et_repass)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Checking the id as well as IME_ACTION_SEND means only the send key on the
        // repeat-password field submits. True is returned for every action, so other actions on
        // this field are consumed too.
        if (v.getId() == R.id.et_repass && actionId == EditorInfo.IME_ACTION_SEND) {
            register();
        }
        return true;
    }

    @OnClick({ R.id.root, R.id.bt_reset, R.id.bt_reg, R.id.tv_tos, R.id.bt_verify })
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.bt_reg:
                register();
                break;

            case R.id.bt_reset:
                clearInputs();
                break;

            case R.id.bt_verify:
                sendVerifyCode();
                break;

            case R.id.tv_tos:
                // Opens the terms page in the generic SimpleUI host, which loads GSWebFragment
                // with the address from IpConfig.protocol().
                SimpleUI.startActivity(getContext(), getString(R.string.common_term_of_service),
                        GSWebFragment.class.getName(), GSWebFragment.bundle(IpConfig.protocol()));
                break;

            case R.id.root:
                // Tapping the background does nothing but hide the soft keyboard.
                KeyboardUtils.hideKeyboard(this);
                break;
        }
    }

    private void startCountdown() {

        // Disabling the button before the timer starts stops a second SMS request from this button
        // until something enables it again.
        btVerify.setEnabled(false);
        verifyTimer.start();
    }

    private void sendVerifyCode() {

        String phone = tvPhoneNumber.getEditableText().toString().trim();
        if (!validPhone(phone)) {
            return;
        }

        // The countdown starts before the request goes out, whatever the request's outcome. A
        // failed send therefore still locks the button, and the reply goes to
        // RegisterUiApiCallback.
        startCountdown();
        ApiClient.newInstance().sendSms(phone, VerifyType.REGISTER, new RegisterUiApiCallback(this));
    }

    private void clearInputs() {

        tvPhoneNumber.setText("");
        tvVerifyCode.setText("");
        tvPassword.setText("");
        tvRepassword.setText("");
    }

    private void register() {

        // Each check returns early and puts the error and focus on the first failing field, so
        // only one error shows per attempt. For example, a valid phone with an empty code flags
        // tvVerifyCode and sends nothing.
        String phone = tvPhoneNumber.getEditableText().toString().trim();
        if (!validPhone(phone)) {
            return;
        }

        String verify = tvVerifyCode.getEditableText().toString().trim();
        if (StringUtils.isEmpty(verify)) {
            tvVerifyCode.setError(getText(R.string.login_input_verify_error_hint));
            tvVerifyCode.requestFocus();
            return;
        }

        String pass = tvPassword.getEditableText().toString().trim();
        String repass = tvRepassword.getEditableText().toString().trim();
        // An empty password takes priority over a mismatch: pass "" with repass "" flags
        // tvPassword, while "abc" with "abd" flags tvRepassword. Both are trimmed first, so
        // leading or trailing spaces never cause a mismatch.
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

        // The checkbox is checked last, so the terms toast appears only after every field is
        // valid.
        if (!cbAllow.isChecked()) {
            showToast(R.string.login_agree_term_of_service_error);
            return;
        }

        // Nothing comes back from this call. The waiting dialog stays up until onEventMainThread
        // receives a REGISTER or UNKONW event.
        showWaitingDialog();
        // The password is passed on only as the upper-cased result of Md5Utils.md5 of the trimmed
        // text. The code is passed trimmed, as typed.
        GravidaManager.getInstance().register(phone, Md5Utils.md5(pass).toUpperCase(), verify);
    }

    private boolean validPhone(String phone) {

        if (!PhoneValidator.isValidPhone(phone)) {
            tvPhoneNumber.setError(getText(R.string.login_input_phone_error_hint));
            tvPhoneNumber.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Receives TypedData events on the main thread. A null event, a null type, or any type other
     * than REGISTER and UNKONW is ignored, which leaves the waiting dialog showing.
     */
    public void onEventMainThread(TypedData event) {

        if (event == null || event.type == null) {

            return;
        }

        switch (event.type) {

            case REGISTER:
                // On success the dialog closes with a fixed message and the screen finishes.
                dismissWaitingDialog("注册成功");
                finish();
                break;

            case UNKONW:
                // On failure the screen stays open for another try, and event.data is appended to
                // the dialog's message.
                dismissWaitingDialog("注册失败：" + event.data);
                break;
        }
    }
}
