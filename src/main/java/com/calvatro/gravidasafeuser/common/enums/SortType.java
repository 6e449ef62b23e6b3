/*
 * Four list orderings by price or rating, each with its own button label.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 排序方式, sent as orderby; getName() is the label shown on the filter button.
 */
public enum SortType {
    PRICE_UP("价格从低到高"), PRICE_DOWN("价格从高到低"), ESTIMATE_UP("评价从低到高"), ESTIMATE_DOWN("评价从高到低");

    /**
     * Separate from Enum.name(), which still returns the constant name, such as PRICE_UP.
     */
    private String name;

    private SortType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
