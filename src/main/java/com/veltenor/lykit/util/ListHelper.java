/*
 * Gives null-safe list access: getItem returns null for a null or empty list or an index out of
 * range, so getFirst and getLast give null on empty lists, and remove returns false when the item
 * is absent.
 */
package com.veltenor.lykit.util;

import cn.trinea.android.common.util.ListUtils;

import java.util.List;

public class ListHelper {
    public static <T> T getFirst(List<T> list) {
        return getItem(list, 0);
    }

    public static <T> T getItem(List<T> list, int index) {
        return !ListUtils.isEmpty(list) && index >= 0 && index < ListUtils.getSize(list) ? list.get(index) : null;
    }

    public static <T> boolean remove(List<T> list, T item) {
        return !ListUtils.isEmpty(list) && list.contains(item) && list.remove(item);
    }

    public static <T> T getLast(List<T> list) {
        return getItem(list, ListUtils.getSize(list) - 1);
    }
}
