/*
 * Assigns a MainViewHolder's avatar, title and content fields from the required views in its
 * layout, and sets all three back to null on unbind. No click listener is attached here.
 * MainViewHolder registers itself on the whole item view in its constructor.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;

public class MainViewHolder$$ViewBinder<T extends MainViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The avatar is cast to SimpleDraweeView, so iv_avatar in the layout must be that type or
        // binding fails for field 'avatar'.
        target.avatar = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'"), R.id.iv_avatar, "field 'avatar'");
        target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
        target.content = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
    }

    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.title = null;
        target.content = null;
    }
}
