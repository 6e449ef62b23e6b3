/*
 * Connects fifteen views of a note row to NoteViewHolder's public fields: avatar, name and date,
 * four tag labels, the title, a picture area with three images, and read, comment and good
 * counters. bind resolves each id inside source and assigns the view to its field, and unbind
 * writes null to those same fields.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class NoteViewHolder$$ViewBinder<T extends NoteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is missing from source, quoting the field name in
    // the message, so a layout that lacks any of these fifteen ids cannot be bound.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_tag_doctor, "field 'tagDoctor'");
    target.tagDoctor = finder.castView(view, R.id.tv_tag_doctor, "field 'tagDoctor'");
    view = finder.findRequiredView(source, R.id.tv_tag_good, "field 'tagGood'");
    target.tagGood = finder.castView(view, R.id.tv_tag_good, "field 'tagGood'");
    view = finder.findRequiredView(source, R.id.tv_tag_hot, "field 'tagHot'");
    target.tagHot = finder.castView(view, R.id.tv_tag_hot, "field 'tagHot'");
    view = finder.findRequiredView(source, R.id.tv_tag_top, "field 'tagTop'");
    target.tagTop = finder.castView(view, R.id.tv_tag_top, "field 'tagTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    // area_pic is declared as a plain View, so it is assigned without castView, and a view of any
    // class at that id is accepted.
    view = finder.findRequiredView(source, R.id.area_pic, "field 'area_pic'");
    target.area_pic = view;
    view = finder.findRequiredView(source, R.id.iv_img1, "field 'img1'");
    // castView takes its target type from the field, so each image id has to hold a
    // SimpleDraweeView.
    target.img1 = finder.castView(view, R.id.iv_img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.iv_img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.iv_img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.iv_img3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.iv_img3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.tv_read_count, "field 'readCount'");
    target.readCount = finder.castView(view, R.id.tv_read_count, "field 'readCount'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.tv_comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.tv_good_count, "field 'goodCount'");
    target.goodCount = finder.castView(view, R.id.tv_good_count, "field 'goodCount'");
  }

  /**
   * Clears every field bind assigned, in the same order. A field added to bind is left holding its
   * view unless it is also cleared here.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.date = null;
    target.tagDoctor = null;
    target.tagGood = null;
    target.tagHot = null;
    target.tagTop = null;
    target.title = null;
    target.area_pic = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.readCount = null;
    target.commentCount = null;
    target.goodCount = null;
  }
}
