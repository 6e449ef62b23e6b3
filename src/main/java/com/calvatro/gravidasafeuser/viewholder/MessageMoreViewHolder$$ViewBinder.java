/*
 * Assigns the icon and title views of a MessageMoreViewHolder from the layout and clears both on
 * unbind. No listener is set here, because the holder handles taps itself by listening on the
 * whole item view.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MessageMoreViewHolder$$ViewBinder<T extends MessageMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.icon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'icon'"), R.id.iv_icon, "field 'icon'");
        target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.title = null;
    }
}
