package com.veltenor.lykit.ui2;

/**
 * Defines all item-states.
 *
 */
public interface ItemState {
    /**
     * Resets the item.
     */
    void reset();

    /**
     * @return true if the item is loading, false otherwise.
     */
    boolean isLoading();

    /**
     * @return true if the item is empty, false otherwise.
     */
    boolean isEmpty();

    /**
     * @return true if the item is full, false otherwise.
     */
    boolean isFull();
}
