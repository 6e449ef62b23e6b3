/*
 * Splash screen that shows a bundled image and posts SplashStarter 1500 ms after the app is
 * running. If AppManager already reports running in onCreate, the delay starts at once; otherwise
 * it starts when a STARTED ServiceEvent reaches onEventMainThread. The share SDK is set up on
 * every onCreate either way.
 */
package com.calvatro.gravidasafeuser.main;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.veltenor.lykit.util.ResourceUtils;
import com.veltenor.sdk.share.ShareSdkSetup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.event.ServiceEvent;

public class SplashUI extends GSActivity implements Constants {

    @Bind(R.id.iv_splash)
    SimpleDraweeView mIvSplash;

    private void scheduleEnter() {
        // The delay runs on the activity's handler, so SplashStarter executes on that handler's
        // thread once 1500 ms have passed.
        getHandler().postDelayed(new SplashStarter(this), 1500);
    }

    private void initShareSdk() {
        ShareSdkSetup.initAnalytics(this, false);
        ShareSdkSetup.enablePush(this);
        ShareSdkSetup.ShareAppInfo shareAppInfo = new ShareSdkSetup.ShareAppInfo();
        //wechat
        shareAppInfo.setWxAppId("YOUR_WX_APP_ID");
        shareAppInfo.setWxAppSecret("YOUR_WX_APP_SECRET");
        //qq
        shareAppInfo.setQqAppId("YOUR_QQ_APP_ID");
        shareAppInfo.setQqAppKey("YOUR_QQ_APP_KEY");
        ShareSdkSetup.configureSocialSdk(this, shareAppInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_splash);
        // When AppManager is not running yet, nothing is scheduled here; the STARTED event handled
        // below starts the delay instead.
        if (AppManager.getInstance().isRunning()) {
            scheduleEnter();
        }
        initShareSdk();
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        // This layout may have no toolbar, hence the null check before hiding it.
        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
        // SimpleDraweeView loads images by URI, so the mipmap is turned into a resource URI first.
        mIvSplash.setImageURI(ResourceUtils.getResourceUri(getContext(), R.mipmap.splash));
    }

    /**
     * Only STARTED schedules the move on; every other state is ignored.
     */
    public void onEventMainThread(ServiceEvent event) {
        if (event != null && event.state != null) {
            switch (event.state) {
                case STARTED:
                    scheduleEnter();
                    break;
                default:
                    break;
            }
        }
    }
}
