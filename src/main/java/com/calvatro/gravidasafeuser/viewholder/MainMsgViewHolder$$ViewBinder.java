/*
 * Fills the title, content and detail fields of a MainMsgViewHolder from its item layout, and
 * clears them again on unbind. It also gives the detail view a MainMsgClickListener built from
 * this binder and the target holder.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MainMsgViewHolder$$ViewBinder<T extends MainMsgViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
        target.content = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
        View view;
        // The detail view is kept in a local so the same view can fill the field and then receive
        // the listener. findRequiredView fails with a message naming both uses if tv_detail is
        // missing.
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'detail' and method 'onClick'");
        target.detail = (TextView) finder.castView(view, R.id.tv_detail, "field 'detail'");
        view.setOnClickListener(new MainMsgClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listener set on the detail view in bind stays on that
        // view.
        target.title = null;
        target.content = null;
        target.detail = null;
    }
}
