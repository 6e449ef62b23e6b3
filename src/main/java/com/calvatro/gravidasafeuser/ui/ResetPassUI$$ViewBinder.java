/*
 * Connects the reset-password layout to a ResetPassUI. The five text and button views are found,
 * cast and stored in the target's fields. The keyboard action on et_repass goes to onEditorAction,
 * and clicks on bt_verify, root and bt_reg go to onClick. A lookup fails with the quoted
 * description when an id is missing, so the layout must provide all seven ids. unbind clears the
 * fields but does not remove the listeners.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvatro.gravidasafeuser.R;

public class ResetPassUI$$ViewBinder<T extends ResetPassUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.et_phone, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'tvVerifyCode'");
    target.tvVerifyCode = finder.castView(view, R.id.et_verify, "field 'tvVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'tvPassword'");
    target.tvPassword = finder.castView(view, R.id.et_pass, "field 'tvPassword'");
    view = finder.findRequiredView(source, R.id.et_repass, "field 'tvRepassword' and method 'onEditorAction'");
    target.tvRepassword = finder.castView(view, R.id.et_repass, "field 'tvRepassword'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(
        TextView p0,
        int p1,
        KeyEvent p2
      ) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_verify, "field 'btVerify' and method 'onClick'");
    target.btVerify = finder.castView(view, R.id.bt_verify, "field 'btVerify'");
    // Clicks are debounced by ButterKnife's listener, so two quick taps on bt_verify reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // bt_reg has no field. Its click forwarder is the only link to it, and onClick recognises it
    // by id.
    view = finder.findRequiredView(source, R.id.bt_reg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvPhoneNumber = null;
    target.tvVerifyCode = null;
    target.tvPassword = null;
    target.tvRepassword = null;
    target.btVerify = null;
  }
}
