/*
 * Immutable value bundling a QueryType with a category, a keyword and a sort type; every field is
 * final, set only by the constructor, and none is checked for null.
 */
package com.calvatro.gravidasafeuser.event;

import com.calvatro.gravidasafeuser.common.enums.SortType;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;

public class CategoryQuery {

    public enum QueryType {
        Category, GetData
    }

    public final QueryType type;
    public final CategoryInfo category;
    public final String keyword;
    public final SortType sortType;

    public CategoryQuery(QueryType type, CategoryInfo category, String keyword, SortType sortType) {
        this.type = type;
        this.category = category;
        this.keyword = keyword;
        this.sortType = sortType;
    }

}
