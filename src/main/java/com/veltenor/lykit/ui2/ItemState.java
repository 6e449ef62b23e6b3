package com.veltenor.lykit.ui2;

/**
 * Paging hooks of a list, called by LoadMoreScrollListener on pull-to-refresh and at the
 * list's end.
 *
 */
public interface ItemState {
    /**
     * Reloads the list from its first page.
     */
    void reset();

    /**
     * @return true if more pages may be loaded at the end of the list, false otherwise.
     */
    boolean isLoadMoreEnabled();

    /**
     * Starts loading the next page.
     *
     * @return true if a page load was started, false otherwise.
     */
    boolean loadNextPage();

    /**
     * @return true if pull-to-refresh is allowed, false otherwise.
     */
    boolean isRefreshEnabled();
}
