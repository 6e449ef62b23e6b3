/*
 * Fills the avatar, title, content and time fields of ServiceRecordViewHolder from the item
 * layout, casting each view to the field's type, and nulls them on unbind.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class ServiceRecordViewHolder$$ViewBinder<T extends ServiceRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    // Each lookup throws with its quoted description when the id is missing, so the layout must
    // provide all four ids for bind to finish.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
  }

  /**
   * Dropping the references lets the detached views be collected while the holder object lives on.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.title = null;
    target.content = null;
    target.time = null;
  }
}
