/*
 * Binds all eleven ServiceViewHolder fields to views in the item layout. It also attaches a click
 * listener to each of the buy, call and discuss buttons; each listener gets this binder and the
 * target holder. unbind nulls every field.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class ServiceViewHolder$$ViewBinder<T extends ServiceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The advance area is stored as a plain View with no cast, because its field type is View.
    view = finder.findRequiredView(source, R.id.layout_advance, "field 'advance'");
    target.advance = view;
    // The buy button is both cast to Button for the field and given its own listener. A missing id
    // fails with a message naming both the field and the onClick method.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'buy' and method 'onClick'");
    target.buy = finder.castView(view, R.id.btn_buy, "field 'buy'");
    view.setOnClickListener(
      new ServiceBuyClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'activity'");
    target.activity = finder.castView(view, R.id.tv_activity, "field 'activity'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_leader, "field 'leader'");
    target.leader = finder.castView(view, R.id.tv_leader, "field 'leader'");
    view = finder.findRequiredView(source, R.id.tv_specialty, "field 'specialty'");
    target.specialty = finder.castView(view, R.id.tv_specialty, "field 'specialty'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
    target.money = finder.castView(view, R.id.tv_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.tv_notify, "field 'notify'");
    target.notify = finder.castView(view, R.id.tv_notify, "field 'notify'");
    // The call and discuss views are kept uncast as plain Views and each gets a separate listener.
    // The row's own click listener is set by the holder constructor, not here.
    view = finder.findRequiredView(source, R.id.btn_call, "field 'call' and method 'onClick'");
    target.call = view;
    view.setOnClickListener(
      new ServiceCallClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_discuss, "field 'discuss' and method 'onClick'");
    target.discuss = view;
    view.setOnClickListener(
      new ServiceDiscussClickListener(this, target)
    );
  }

  /**
   * Clears all eleven references. The listeners stay on the detached views themselves.
   */
  @Override public void unbind(T target) {
    target.advance = null;
    target.buy = null;
    target.avatar = null;
    target.activity = null;
    target.title = null;
    target.leader = null;
    target.specialty = null;
    target.money = null;
    target.notify = null;
    target.call = null;
    target.discuss = null;
  }
}
