/*
 * Gives null-safe array access: a null or empty array has size 0, and an index out of range yields
 * null.
 */
package com.veltenor.lykit.util;

import cn.trinea.android.common.util.ArrayUtils;

public class ArrayHelper {

    public static <T> int size(T[] array) {
        return ArrayUtils.isEmpty(array) ? 0 : array.length;
    }

    public static <T> T getItem(T[] array, int index) {
        return !ArrayUtils.isEmpty(array) && index >= 0 && index < size(array) ? array[index] : null;
    }
}
