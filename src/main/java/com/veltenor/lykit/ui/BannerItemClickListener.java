/*
 * Reports a click on a banner image to the fragment's listener, if one is set, passing the
 * position taken from the Integer tag that createImageView set.
 */
package com.veltenor.lykit.ui;

import android.view.View;

import com.veltenor.lykit.ui2.ThrottledClickListener;

class BannerItemClickListener extends ThrottledClickListener {
  final BannerFragment banner;

  BannerItemClickListener(BannerFragment fragment) {
    banner = fragment;
  }

  @Override
  public void onThrottledClick(View v) {
    int index = (Integer) v.getTag();
    if (banner.mItemClickListener != null) {
      banner.mItemClickListener.onItemClick(index);
    }
  }
}
