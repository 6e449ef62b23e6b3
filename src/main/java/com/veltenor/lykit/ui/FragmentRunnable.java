/*
 * Wraps a task posted by BaseFragment.runOnUiThread and repeats the attachment checks when it
 * runs. The fragment may have detached or its activity finished since posting, and in that case
 * the task is dropped.
 */
package com.veltenor.lykit.ui;

import com.veltenor.lykit.util.KeyboardUtils;

/** 用于 Fragment.runOnUiThread
 */
class FragmentRunnable implements Runnable {

    final Runnable runnable;
    final BaseFragment fragment;

    FragmentRunnable(BaseFragment fragment, Runnable runnable) {
        this.fragment = fragment;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (fragment.isAdded()
                && KeyboardUtils.isActivityAlive(fragment.getActivity())
                && !fragment.isDetached()) {
            runnable.run();
        }
    }
}
