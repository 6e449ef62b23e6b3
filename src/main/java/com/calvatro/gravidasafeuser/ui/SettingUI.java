/*
 * Runs the settings screen. Each tappable row opens another screen, opens a web page hosted in
 * SimpleUI, or starts a background cache clear, and the logout button signs out and goes to the
 * login screen. The generated binder routes every click to onClick, which picks the action by view
 * id. onInitView also adds an app-name header to the banner when the base activity provides one.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import cn.trinea.android.common.util.ScreenUtils;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.IpConfig;
import com.veltenor.lykit.app.FixedThreadPool;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.common.ui.GSWebFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class SettingUI extends GSActivity implements View.OnClickListener {

    public static void start(Context context) {

        Intent intent = new Intent(context, SettingUI.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_setting);
    }

    @Override
    @OnClick({ R.id.area_term_of_service, R.id.area_feedback, R.id.area_intro, R.id.area_about_us, R.id.area_help,
            R.id.area_smash_cache, R.id.btn_logout })
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.area_intro:
                IntroUI.start(getContext());
                break;

            case R.id.area_help:
                // The help, terms and about rows all open GSWebFragment inside SimpleUI. They
                // differ only in the title and the IpConfig address placed in the bundle.
                SimpleUI.startActivity(getContext(), getString(R.string.common_help), GSWebFragment.class.getName(),
                        GSWebFragment.bundle(IpConfig.help()));
                break;

            case R.id.area_feedback:
                FeedbackUI.start(getContext());
                break;

            case R.id.area_term_of_service:
                SimpleUI.startActivity(getContext(), getString(R.string.common_term_of_service),
                        GSWebFragment.class.getName(), GSWebFragment.bundle(IpConfig.protocol()));
                break;

            case R.id.area_about_us:
                SimpleUI.startActivity(getContext(), getString(R.string.common_about_us), GSWebFragment.class.getName(),
                        GSWebFragment.bundle(IpConfig.about()));
                break;

            case R.id.area_smash_cache:
                clearCache();
                break;

            case R.id.btn_logout:
                // Logout runs before LoginUI starts and this screen finishes, so the login screen
                // opens with the user already signed out. LoginUI.startWithBackFlag receives true
                // as its flag.
                GravidaManager.getInstance().logout();
                LoginUI.startWithBackFlag(getContext(), true);
                finish();
                break;
        }
    }

    @Override
    protected void onInitView(View parent) {

        super.onInitView(parent);
        if (getBanner() != null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The header spans the full width, keeps its own height, and is pushed down by 60 dp
            // converted to pixels.
            lp.setMargins(0, (int) ScreenUtils.dpToPx(getContext(), 60f), 0, 0);
            // Inflating with a null parent drops the header root's own layout parameters, so lp
            // supplies them when the view is added.
            getBanner().addView(getLayoutInflater().inflate(R.layout.head_app_name, null), lp);
            // The banner is made visible only after the header is added. When getBanner() returns
            // null, nothing is added or shown.
            getBanner().setVisibility(View.VISIBLE);
        }
    }

    private void clearCache() {

        // The waiting dialog is shown on the calling thread before the work is handed to
        // FixedThreadPool, so SettingUiClearCacheTask does the clearing off this thread. Nothing
        // here dismisses the dialog.
        showWaitingDialog();
        FixedThreadPool.execute(new SettingUiClearCacheTask(this));
    }
}
