/*
 * Treats a click on the toolbar navigation icon as a back press on the owning activity.
 */
package com.veltenor.lykit.ui;

import android.view.View;

import com.veltenor.lykit.ui2.ThrottledClickListener;

class NavigationClickListener extends ThrottledClickListener {
  final BaseActivity activity;

  NavigationClickListener(BaseActivity baseActivity) {
    activity = baseActivity;
  }

  @Override
  public void onThrottledClick(View v) {
    activity.onBackPressed();
  }
}
