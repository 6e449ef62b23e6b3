/*
 * Looks up the icon, title, content and arrow views of a MavinViewHolder and assigns them, then
 * nulls the same four fields on unbind. Clicks are not wired here; the holder listens on its whole
 * item view itself.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MavinViewHolder$$ViewBinder<T extends MavinViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.icon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'icon'"), R.id.iv_icon, "field 'icon'");
        target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
        target.content = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
        // The arrow is bound like the other fields, so the layout must contain iv_arrow as an
        // ImageView or binding fails for field 'arrow'.
        target.arrow = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_arrow, "field 'arrow'"), R.id.iv_arrow, "field 'arrow'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.title = null;
        target.content = null;
        target.arrow = null;
    }
}
