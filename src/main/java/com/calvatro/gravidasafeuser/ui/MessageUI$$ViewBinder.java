/*
 * Binds MessageUI's six views by resource id and wires their events to the activity; each
 * findRequiredView call fails if its view is absent from the source. The content field, pass-due
 * text and both buttons all forward clicks to the single target.onClick. The content field also
 * gets a text watcher that calls target.afterTextChanged. unbind nulls the same six fields; the
 * listeners stay attached to the views.
 */
package com.calvatro.gravidasafeuser.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvatro.gravidasafeuser.R;

public class MessageUI$$ViewBinder<T extends MessageUI> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names every binding on this id so that a missing-view error lists
    // them all.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent', method 'onClick', and method 'afterTextChanged'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Left empty: the target's afterTextChanged is driven from onTextChanged below instead.
      @Override public void afterTextChanged(Editable p0) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every edit. castParam passes the CharSequence on as an Editable, with names and
        // indexes given for its error message.
        target.afterTextChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.gv_more, "field 'mGvMore'");
    target.mGvMore = finder.castView(view, R.id.gv_more, "field 'mGvMore'");
    view = finder.findRequiredView(source, R.id.tv_pass_due, "field 'mTvPassDue' and method 'onClick'");
    target.mTvPassDue = finder.castView(view, R.id.tv_pass_due, "field 'mTvPassDue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_plus, "field 'mBtnPlus' and method 'onClick'");
    target.mBtnPlus = finder.castView(view, R.id.btn_plus, "field 'mBtnPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
  }

  /**
   * Dropping the view references lets the views be collected once the target's layout is gone.
   */
  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mGvMore = null;
    target.mTvPassDue = null;
    target.mBtnPlus = null;
    target.mBtnSend = null;
    target.mProgressBar = null;
  }
}
