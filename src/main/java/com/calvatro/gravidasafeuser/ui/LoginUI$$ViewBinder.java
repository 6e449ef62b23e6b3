/*
 * Connects a LoginUI's views to its fields and handlers through ButterKnife: bind looks up each
 * view by id in the source, stores the phone and password fields, and routes editor actions and
 * clicks back into the target's own methods. Each lookup uses findRequiredView, so a layout
 * lacking any of these ids fails binding, and the quoted description names the field or method
 * affected. unbind clears only the two stored fields; the listeners stay attached to their views.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class LoginUI$$ViewBinder<T extends com.calvatro.gravidasafeuser.ui.LoginUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, R.id.et_phone, "field 'mTvPhoneNumber'");
    // The password view is both a field and the source of editor actions, so the same view is cast
    // for the field and then given the listener.
    view = finder.findRequiredView(source, R.id.et_pass, "field 'mTvPassword' and method 'onEditorAction'");
    target.mTvPassword = finder.castView(view, R.id.et_pass, "field 'mTvPassword'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          return target.onEditorAction(p0, p1, p2);
        }
      });
    // All four clickable views share one forwarding listener, and LoginUI.onClick tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.root, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.bt_reg, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.bt_findPass, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      }
    );
  }

  @Override public void unbind(T target) {
    target.mTvPhoneNumber = null;
    target.mTvPassword = null;
  }
}
