/*
 * Sets the page indicator of a PhotoViewUI to a one-based position over the adapter's item count;
 * for example, newPosition 2 with 5 items reads 3/5.
 */
package com.veltenor.lykit.ui;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

class PhotoPageChangeListener implements RecyclerViewPager.OnPageChangedListener {
    final PhotoViewUI ui;

    PhotoPageChangeListener(PhotoViewUI ui) {
        this.ui = ui;
    }

    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        ui.mPageTip.setText((newPosition + 1) + "/" + ui.mAdapter.getItemCount());
    }
}
