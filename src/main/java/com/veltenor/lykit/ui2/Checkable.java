package com.veltenor.lykit.ui2;

/**
 * Implemented by items that can report whether they are currently checked.
 */
public interface Checkable {
    boolean isChecked();
}
