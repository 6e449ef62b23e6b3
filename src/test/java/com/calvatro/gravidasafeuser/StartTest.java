/*
 * Checks what the launcher leads to on a first start and on a later one. startFromSplash builds
 * SplashUI, idles long enough for it to finish, and reads AppHost's record of started intents most
 * recent first. Index 0 is therefore the screen on top and index 1 the one below it, or null when
 * only one screen was started. The second start depends on what the first left behind, so both
 * stay in one test and in this order.
 */
package com.calvatro.gravidasafeuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.calvatro.gravidasafeuser.main.SplashUI;
import com.calvatro.gravidasafeuser.ui.IntroUI;
import com.calvatro.gravidasafeuser.ui.LoginUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1 start and J2 intro, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent[] startFromSplash() {
        ActivityController<SplashUI> splash = Robolectric.buildActivity(SplashUI.class).setup();
        AppHost.idleFor(1600);
        assertTrue(splash.get().isFinishing());
        // Most recent first: the screen on top, then the one under it.
        Intent top = AppHost.nextStarted(splash.get());
        Intent under = AppHost.nextStarted(splash.get());
        return new Intent[]{top, under};
    }

    @Test
    public void firstStartShowsIntroOverLoginAndLaterStartsGoStraightToLogin() {
        AppHost.startService();
        Intent[] started = startFromSplash();
        assertEquals(IntroUI.class.getName(), started[0].getComponent().getClassName());
        assertEquals(LoginUI.class.getName(), started[1].getComponent().getClassName());
        // The intro is already on its way, so the login screen does not start it again.
        LoginUI login = Robolectric.buildActivity(LoginUI.class, started[1]).setup().get();
        assertNull(AppHost.nextStarted(login));

        // J2: the intro's pages are swiped through, and its button leaves it.
        IntroUI intro = Robolectric.buildActivity(IntroUI.class, started[0]).setup().get();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.viewPager);
        // At least two pages, so moving to the last one is a real move away from the first.
        assertTrue(pager.getAdapter().getCount() > 1);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Button enter = (Button) intro.findViewById(R.id.bt_enter);
        assertEquals(intro.getString(R.string.intro_enter), enter.getText().toString());
        enter.performClick();
        assertTrue(intro.isFinishing());

        started = startFromSplash();
        assertEquals(LoginUI.class.getName(), started[0].getComponent().getClassName());
        // A later start opens the login alone, so the second read of the record is empty.
        assertNull(started[1]);
    }
}
