/*
 * Holds views taken off screen, keyed by position, in one SparseArray per view type so they can be
 * handed back for reuse. setViewTypeCount must be called first, because it creates the stores
 * every other method reads. scrapActiveViews moves views from the activeViews slots into the
 * stores and then trims them. getScrapView takes a view back out, preferring the one saved at the
 * same position.
 */
package com.veltenor.lykit.ui2;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps scrapped views, per view type, for reuse.
 *
 */
public class ViewRecycler {
    /**
     * Points at scrapViewsByType[0] and is used directly when there is a single view type.
     */
    private SparseArray<View> scrapViews;
    private SparseArray<View>[] scrapViewsByType;

    /**
     * Parallel arrays indexed by position, holding a view and its type; scrapActiveViews empties
     * both.
     */
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    private int viewTypeCount;

    /**
     * Removes and returns the view stored under position. If position is absent it falls back to
     * the entry with the largest key, since SparseArray keeps keys ascending. Returns null only
     * when the store is empty.
     */
    static View removeFromScrap(SparseArray<View> scrap, int position) {
        int size = scrap.size();
        if (size > 0) {
            int index, key;
            View item;
            // Looks for an exact key match first; with keys {2, 5, 9} and position 5, the view at
            // 5 is returned.
            for (index = 0; index < size; ++index) {
                key = scrap.keyAt(index);
                item = scrap.get(key);
                if (key == position) {
                    scrap.remove(key);
                    return item;
                }
            }
            // With no match, keys {2, 5, 9} and position 7 give the view at 9.
            index = size - 1;
            item = scrap.valueAt(index);
            key = scrap.keyAt(index);
            scrap.remove(key);
            return item;
        } else {
            return null;
        }
    }

    /**
     * Caps each store at the number of active slots by removing its highest keys. A store of 5
     * views with 3 slots loses its two largest keys, and a store no larger than that is left as
     * is.
     */
    private void trimScrapViews() {
        final int activeLength = activeViews.length;
        final int viewTypeCount = this.viewTypeCount;
        final SparseArray<View>[] scrapViewsByType = this.scrapViewsByType;

        for(int i=0; i<viewTypeCount; ++i) {
            SparseArray<View> store = scrapViewsByType[i];
            final int scrapCount = store.size();
            final int extra = scrapCount - activeLength;
            int index = scrapCount -1;
            for(int j=0; j<extra; ++j) {
                store.remove(store.keyAt(index--));
            }
        }
    }

    public View getScrapView(int position, int viewType) {
        // With one type, viewType is ignored; otherwise an out-of-range type gives null.
        return viewTypeCount == 1
                ? removeFromScrap(scrapViews, position)
                : (viewType < 0 || viewType >= scrapViewsByType.length
                        ? null
                        : removeFromScrap(scrapViewsByType[viewType], position));
    }

    public void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multiple = this.viewTypeCount > 1;

        SparseArray<View> scrapViews = this.scrapViews;
        View victim;

        int index = activeViews.length - 1;
        // Walks from the last slot down and clears each slot, so a view ends up in a store or
        // nowhere.
        while (index >= 0) {
            victim = activeViews[index];
            if (victim != null) {
                int whichType = activeViewTypes[index];
                activeViews[index] = null;
                activeViewTypes[index] = -1;
                // Views with a negative type are dropped rather than kept.
                if (isValidViewType(whichType)) {
                    if (multiple) {
                        scrapViews = scrapViewsByType[whichType];
                    }

                    // Stored under its slot index, which removeFromScrap later matches against the
                    // requested position.
                    scrapViews.put(index, victim);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
            index--;
        }

        trimScrapViews();
    }

    public void setViewTypeCount(int viewTypeCount) {
        // A count below 1 would leave no store for scrapViews to point at.
        if(viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }

        // Replacing the stores discards every view scrapped before.
        SparseArray[] scrapViewsByType = new SparseArray[viewTypeCount];
        for(int i=0; i<viewTypeCount; ++i) {
            scrapViewsByType[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        this.scrapViews = scrapViewsByType[0];
        this.scrapViewsByType = scrapViewsByType;
    }

    public void addScrapView(View scrap, int position, int viewType) {
        // With several types, viewType must lie in 0..viewTypeCount-1 because it indexes the array
        // directly.
        if (this.viewTypeCount == 1) {
            this.scrapViews.put(position, scrap);
        } else {
            this.scrapViewsByType[viewType].put(position, scrap);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * By default only negative types are rejected.
     */
    protected boolean isValidViewType(int viewType) {
        return viewType >= 0;
    }
}
