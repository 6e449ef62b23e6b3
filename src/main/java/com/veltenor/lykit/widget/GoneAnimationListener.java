/*
 * Only onAnimationEnd acts. GONE, not INVISIBLE, so the view stops taking space.
 * HideAnimationListener reuses this by extending it.
 */
package com.veltenor.lykit.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends LoadMoreView's hideWithAnimation slide-out: the view is removed from layout.
 */
class GoneAnimationListener implements Animation.AnimationListener {
    final LoadMoreView view;

    GoneAnimationListener(LoadMoreView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
