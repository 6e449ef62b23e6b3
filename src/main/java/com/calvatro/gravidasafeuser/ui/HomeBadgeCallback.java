/*
 * Takes the count the CountTask produces and shows it, capped at 99, on HomeUI's badge view and on
 * the launcher icon through ShortcutBadger.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.task.CountTask;
import com.veltenor.lykit.util.KeyboardUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

class HomeBadgeCallback extends CountTask {
    final HomeUI ui;

    HomeBadgeCallback(HomeUI ui, HomeUI owner) {
        super(owner);
        this.ui = ui;
    }

    protected void showBadgeCount(Long total) {
        int count;
        // A total of 150 shows as 99 and 42 stays 42; a null result throws when it is unboxed.
        if (total > 99) {
            count = 99;
        } else {
            count = total.intValue();
        }
        HomeUI owner = (HomeUI) ownerRef.get();
        if (KeyboardUtils.isAlive(owner) && owner.badgeView != null) {
            ui.badgeView.setBadgeCount(count);
        }
        // The launcher badge is set even when the in-screen badge is skipped.
        ShortcutBadger.applyCount(ui.getApplication(), count);
    }

    @Override
    protected void onPostExecute(Object result) {
        showBadgeCount((Long) result);
    }
}
