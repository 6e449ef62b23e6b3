/*
 * Fills the avatar, doctor icon, name, time, content, picture and progress bar fields of a
 * MessageViewHolder, and nulls all seven on unbind. The content text gets a
 * MessageItemClickListener and the picture gets a MessageActionClickListener, both built from this
 * binder and the target holder.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;

public class MessageViewHolder$$ViewBinder<T extends MessageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.avatar = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'"), R.id.iv_avatar, "field 'avatar'");
        // The icon field comes from icon_doctor, an id not named after the field, so changing
        // either side means changing the annotation and this lookup together.
        target.icon = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.icon_doctor, "field 'icon'"), R.id.icon_doctor, "field 'icon'");
        target.name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'name'"), R.id.tv_name, "field 'name'");
        target.time = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'time'"), R.id.tv_time, "field 'time'");
        // One local is reused: it first holds tv_content, which is cast into the content field and
        // given its listener. It is then reassigned to iv_content, so each listener must be set
        // before the next lookup replaces the reference.
        View view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'content' and method 'onClick'");
        target.content = (TextView) finder.castView(view, R.id.tv_content, "field 'content'");
        view.setOnClickListener(new MessageItemClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_content, "field 'picture' and method 'onClick'");
        target.picture = (SimpleDraweeView) finder.castView(view, R.id.iv_content, "field 'picture'");
        view.setOnClickListener(new MessageActionClickListener(this, target));
        target.progressBar = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the two click listeners set in bind stay on their views.
        target.avatar = null;
        target.icon = null;
        target.name = null;
        target.time = null;
        target.content = null;
        target.picture = null;
        target.progressBar = null;
    }
}
