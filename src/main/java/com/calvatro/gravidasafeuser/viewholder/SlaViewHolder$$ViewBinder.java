/*
 * Connects the six SlaViewHolder display fields to layout views by id and nulls them on unbind. It
 * registers no click listeners, because the holder sets the row listener itself.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class SlaViewHolder$$ViewBinder<T extends SlaViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws when its id is absent, naming the field, so an incomplete layout
    // fails during bind rather than at first use.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_leader, "field 'leader'");
    target.leader = finder.castView(view, R.id.tv_leader, "field 'leader'");
    view = finder.findRequiredView(source, R.id.tv_specialty, "field 'specialty'");
    target.specialty = finder.castView(view, R.id.tv_specialty, "field 'specialty'");
    // estimate and money are both cast to TextView, matching the holder's field types; a view of
    // another type would fail the cast here.
    view = finder.findRequiredView(source, R.id.tv_estimate, "field 'estimate'");
    target.estimate = finder.castView(view, R.id.tv_estimate, "field 'estimate'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
    target.money = finder.castView(view, R.id.tv_money, "field 'money'");
  }

  /**
   * Only the references are cleared; the row's click listener set in the holder constructor stays
   * on the item view.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.title = null;
    target.leader = null;
    target.specialty = null;
    target.estimate = null;
    target.money = null;
  }
}
