/*
 * Runnable that leaves the splash screen. It opens home if GravidaManager reports a login and the
 * login screen otherwise, may also open the intro, and then finishes the splash. Because
 * isLoggedIn is read when this runs, an auto login still in flight leads to the login screen.
 */
package com.calvatro.gravidasafeuser.main;

import com.calvatro.gravidasafeuser.ui.HomeUI;
import com.calvatro.gravidasafeuser.ui.IntroUI;
import com.calvatro.gravidasafeuser.ui.LoginUI;

class SplashStarter implements Runnable {

    final SplashUI splashUI;

    SplashStarter(SplashUI splashUI) {
        this.splashUI = splashUI;
    }

    @Override
    public void run() {
        if (GravidaManager.getInstance().isLoggedIn()) {
            HomeUI.start(splashUI.getContext());
        } else {
            LoginUI.start(splashUI.getContext());
        }
        // Started last, so the intro shows over the screen it leaves to.
        if (IntroUI.shouldShow(splashUI.getContext())) {
            IntroUI.start(splashUI.getContext());
        }
        splashUI.finish();
    }
}
