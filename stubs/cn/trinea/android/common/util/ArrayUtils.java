// Stand-in for trinea android-common ArrayUtils: null-safe array emptiness check.
package cn.trinea.android.common.util;

public class ArrayUtils {

    public static <V> boolean isEmpty(V[] sourceArray) {
        return sourceArray == null || sourceArray.length == 0;
    }
}
