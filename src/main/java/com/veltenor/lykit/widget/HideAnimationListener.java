/*
 * Adds nothing to GoneAnimationListener; its end behaviour is the same.
 */
package com.veltenor.lykit.widget;

/**
 * Ends LoadMoreView's "no more" slide-out: the view is removed from layout, as at the end of
 * hideWithAnimation.
 */
class HideAnimationListener extends GoneAnimationListener {

    HideAnimationListener(LoadMoreView view) {
        super(view);
    }
}
