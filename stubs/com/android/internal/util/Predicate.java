// Stand-in for Android's com.android.internal.util.Predicate (gone since 8.0), which Fresco 0.9's pipeline needs.
package com.android.internal.util;

public interface Predicate<T> {
	boolean apply(T t);
}
