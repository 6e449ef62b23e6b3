package com.veltenor.lykit.ui2;

/**
 * Implemented by adapters that report whether they have no data; BaseRecyclerFragment reads it
 * for its empty state.
 */
public interface Checkable {
    boolean isChecked();
}
