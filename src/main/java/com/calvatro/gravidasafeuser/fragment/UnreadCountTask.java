/*
 * Counts in the background for MainHeadFragment and writes the result to the owner's badge once
 * counting ends. The owner is read back through ownerRef, which can yield null; when it does, or
 * when the badge view does not exist yet, the result is dropped without error.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.task.CountTask;

/**
 * Counts the stored push links and shows the count, capped at 99, on the header's message badge.
 * async is the caller's flag (true from onResume, false on message 10701); the count runs on the
 * task's thread either way.
 */
class UnreadCountTask extends CountTask<MainHeadFragment> {
    final MainHeadFragment fragment;
    final boolean async;

    UnreadCountTask(MainHeadFragment fragment, MainHeadFragment owner, boolean async) {
        super(owner);
        this.fragment = fragment;
        this.async = async;
    }

    @Override
    protected void onPostExecute(Long total) {
        MainHeadFragment owner = ownerRef.get();
        if (owner != null && owner.badgeView != null) {
            // Counts above 99 are capped: a total of 150 shows as 99 and 42 shows as 42. Capping
            // before intValue also keeps a very large long from wrapping.
            owner.badgeView.setBadgeCount(total > 99 ? 99 : total.intValue());
        }
    }
}
