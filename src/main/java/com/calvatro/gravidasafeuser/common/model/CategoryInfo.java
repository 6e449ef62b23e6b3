/*
 * A serializable category tree node holding a code, a name, a display remark and child nodes.
 * Identity rests on the code alone, so two nodes with the same code but different names or
 * children count as the same in sets and maps.
 */
package com.calvatro.gravidasafeuser.common.model;

import java.io.Serializable;

/**
 * Category tree node. Two nodes are equal when their categoryCode is equal.
 */
public class CategoryInfo implements Serializable {

    private String categoryCode;

    private String categoryName;

    /**
     * "1" or "2"; the screens choose how to show the node by it.
     */
    private String remark;

    /**
     * May be null for a leaf.
     */
    private CategoryInfo[] children;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public CategoryInfo[] getChildren() {
        return children;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryInfo)) {
            return false;
        }
        CategoryInfo other = (CategoryInfo) o;
        // The comparison is null-safe, so two nodes whose codes are both null are equal.
        return categoryCode == null ? other.categoryCode == null : categoryCode.equals(other.categoryCode);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: it gives 0 for a null code and the code's hash otherwise, so equal
        // nodes always hash alike.
        return categoryCode == null ? 0 : categoryCode.hashCode();
    }
}
