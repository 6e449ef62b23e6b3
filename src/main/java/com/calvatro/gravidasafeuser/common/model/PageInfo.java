/*
 * A generic page wrapper: rows holds this page's items, and hasNextPage tells whether asking for
 * page currentPage + 1 can return more.
 */
package com.calvatro.gravidasafeuser.common.model;

import java.util.List;

/**
 * One page of a paged list. currentPage is 1-based and echoes the page that was asked for.
 */
public class PageInfo<T> {

    private int currentPage;

    private boolean hasNextPage;

    private List<T> rows;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<T> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
