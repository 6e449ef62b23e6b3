/*
 * Binds StoreDetailUI's image, three text views, web view and buy area by id, and puts a click
 * listener on the buy area. Each findRequiredView throws, naming the field, when the view is
 * absent, and castView converts the found view to the field's type.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;

public class StoreDetailUI$$ViewBinder<T extends StoreDetailUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
    target.mTvSummary = finder.castView(view, R.id.tv_summary, "field 'mTvSummary'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.area_buy, "field 'mAreaBuy' and method 'onClick'");
    // The buy area is stored as a plain View, so no cast is needed; it alone gets a click
    // listener, built with this binder and the target.
    target.mAreaBuy = view;
    view.setOnClickListener(new StoreDetailClickListener(this, target));
  }

  /**
   * Drops all six view references; the click listener stays on the buy area view.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSummary = null;
    target.mTvMoney = null;
    target.mWebView = null;
    target.mAreaBuy = null;
  }
}
