/*
 * Runs one test through the account flows in order, and each step depends on the one before. The
 * registered account is the one whose password is reset, the reset password is the one used to log
 * in, and that login is what the restart reuses. The helpers type into fields, click and advance
 * the main looper, check which screen was started, read a progress dialog's final message, and ask
 * the server for a new verification code.
 */
package com.calvatro.gravidasafeuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.main.SplashUI;
import com.calvatro.gravidasafeuser.ui.HomeUI;
import com.calvatro.gravidasafeuser.ui.LoginUI;
import com.calvatro.gravidasafeuser.ui.RegisterUI;
import com.calvatro.gravidasafeuser.ui.ResetPassUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J3 register, J4 login and auto-login, J5 reset password, through the screens and the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The one phone used by every step, so register, reset and both logins act on the same
     * account. server.lastCode is looked up by it.
     */
    private static final String PHONE = "13800000001";

    private static void type(Activity ui, int id, String text) {
        ((TextView) ui.findViewById(id)).setText(text);
    }

    private static void click(Activity ui, int id) {
        ui.findViewById(id).performClick();
        // Advances the main looper by 10 ms so work posted by the click runs. Network results are
        // awaited separately with AppHost.waitFor.
        AppHost.idleFor(10);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with both class names if another screen was started. A null intent, when nothing
        // was started, throws here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The waiting dialog's last message, once the answer has come back. */
    private static String answer() {
        // The latest dialog must be a ProgressDialog, or the cast fails.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The message is read only after the dialog stops showing, so it is the text left by the
        // answer and not the waiting text.
        AppHost.waitFor(() -> !dialog.isShowing());
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }

    private static String requestCode(Activity ui) {
        StubServer server = AppHost.server();
        // Remembering the previous code makes a second request, as in the reset, wait for a new
        // one. If the server sent the same code twice, this would time out after 15 s.
        String before = server.lastCode(PHONE);
        click(ui, R.id.bt_verify);
        AppHost.waitFor(() -> server.lastCode(PHONE) != null && !server.lastCode(PHONE).equals(before));
        assertFalse(ui.findViewById(R.id.bt_verify).isEnabled());
        // Once a code is requested the button is disabled and shows a countdown starting at (60),
        // or (59) if a second has already passed.
        assertTrue(((TextView) ui.findViewById(R.id.bt_verify)).getText().toString().matches("\\((60|59)\\).+"));
        return server.lastCode(PHONE);
    }

    private static void fill(Activity ui, String code, String pass) {
        type(ui, R.id.et_phone, PHONE);
        type(ui, R.id.et_verify, code);
        type(ui, R.id.et_pass, pass);
        // Both password fields get the same value.
        type(ui, R.id.et_repass, pass);
    }

    @Test
    public void registerLoginResetAndAutoLogin() throws Exception {
        // Starts the server before any screen so requests reach it. startService then runs
        // GService until AppManager is running.
        AppHost.server();
        AppHost.startService();
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        AppHost.nextStarted(login); // the intro over it

        // J4: a phone that is not one is refused before any request.
        type(login, R.id.et_phone, "12345");
        type(login, R.id.et_pass, "secret1");
        click(login, R.id.bt_login);
        // The error sits on the phone field, and the absence of a dialog shows that no request was
        // sent.
        assertNotNull(((TextView) login.findViewById(R.id.et_phone)).getError());
        assertNull(ShadowDialog.getLatestDialog());

        // J3: register with the code the server sent; a wrong code is refused with its message.
        click(login, R.id.bt_reg);
        // Since the intro was already taken off the queue, the next activity started by login is
        // the register screen.
        RegisterUI register = open(RegisterUI.class, AppHost.nextStarted(login));
        type(register, R.id.et_phone, PHONE);
        String code = requestCode(register);
        // Unless the terms are accepted nothing is sent; the account is made once they are.
        fill(register, code, "secret1");
        click(register, R.id.bt_reg);
        // Only a toast appears and no dialog is shown, so nothing reached the server.
        assertTrue(ShadowToast.showedToast(register.getString(R.string.login_agree_term_of_service_error)));
        assertNull(ShadowDialog.getLatestDialog());
        ((CheckBox) register.findViewById(R.id.cb_allow)).setChecked(true);
        // Picks a code that surely differs from the real one: "111111" if the real code is
        // "000000", and "000000" otherwise.
        fill(register, code.equals("000000") ? "111111" : "000000", "secret1");
        click(register, R.id.bt_reg);
        // The exact failure text comes back, and the app stays logged out.
        assertEquals("注册失败：验证码错误", answer());
        assertFalse(GravidaManager.getInstance().isLoggedIn());
        fill(register, code, "secret1");
        click(register, R.id.bt_reg);
        AppHost.waitFor(() -> GravidaManager.getInstance().isLoggedIn());
        // After registering, the register screen closes itself. The home screen is then started
        // from login, not from register, and login finishes too.
        assertTrue(register.isFinishing());
        assertTrue(GravidaManager.getInstance().getGravidaId() > 0);
        open(HomeUI.class, AppHost.nextStarted(login));
        assertTrue(login.isFinishing());

        // J5: reset the password with a new code.
        LoginUI login2 = Robolectric.buildActivity(LoginUI.class).setup().get();
        click(login2, R.id.bt_findPass);
        ResetPassUI reset = open(ResetPassUI.class, AppHost.nextStarted(login2));
        type(reset, R.id.et_phone, PHONE);
        // Waits for a code different from the one used to register.
        code = requestCode(reset);
        fill(reset, code, "secret2");
        click(reset, R.id.bt_reg);
        // The reset screen closes itself when the reset succeeds.
        AppHost.waitFor(reset::isFinishing);

        // J4: the old password is refused, the new one opens the home screen.
        type(login2, R.id.et_phone, PHONE);
        type(login2, R.id.et_pass, "secret1");
        click(login2, R.id.bt_login);
        // The old password gets a failure message beginning with a fixed prefix, and the login
        // screen stays open.
        assertTrue(answer().startsWith("登录失败"));
        assertFalse(login2.isFinishing());
        type(login2, R.id.et_pass, "secret2");
        click(login2, R.id.bt_login);
        // The new password closes login and starts the home screen.
        AppHost.waitFor(login2::isFinishing);
        open(HomeUI.class, AppHost.nextStarted(login2));

        // The next start logs in by itself and goes to the home screen.
        AppHost.newProcess();
        SplashUI splash = Robolectric.buildActivity(SplashUI.class).setup().get();
        AppHost.waitFor(() -> GravidaManager.getInstance().isLoggedIn());
        // Advances the main looper by 1600 ms so a delayed start from the splash comes due before
        // the check.
        AppHost.idleFor(1600);
        open(HomeUI.class, AppHost.nextStarted(splash));
    }
}
