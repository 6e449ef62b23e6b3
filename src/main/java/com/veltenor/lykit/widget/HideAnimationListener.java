package com.veltenor.lykit.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends LoadMoreView's "no more" slide-out: the view is removed from layout.
 */
class HideAnimationListener implements Animation.AnimationListener {
    final LoadMoreView view;

    HideAnimationListener(LoadMoreView view) {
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
