/*
 * Assigns a MyNoteViewHolder's pic, title, content and date views from the layout and clears all
 * four on unbind. No listener is attached here. The holder sets itself as both click and
 * long-click listener of the item view in its own constructor, so this binder only supplies the
 * views.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;

public class MyNoteViewHolder$$ViewBinder<T extends MyNoteViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // pic must be a SimpleDraweeView under iv_pic, otherwise the cast fails and binding stops
        // with an error naming field 'pic'.
        target.pic = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'pic'"), R.id.iv_pic, "field 'pic'");
        target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
        target.content = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
        target.date = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'date'"), R.id.tv_date, "field 'date'");
    }

    @Override
    public void unbind(T target) {
        target.pic = null;
        target.title = null;
        target.content = null;
        target.date = null;
    }
}
