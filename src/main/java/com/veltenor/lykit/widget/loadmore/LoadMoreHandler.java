/*
 * Three footer states, each set by one call: loading, no more, and hidden.
 */
package com.veltenor.lykit.widget.loadmore;

/**
 * The load-more footer that LoadMoreScrollListener drives. LoadMoreView implements it.
 */
public interface LoadMoreHandler {

    void showLoading();

    void showNoMore();

    void hideWithAnimation();
}
