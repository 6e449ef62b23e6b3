/*
 * Fills the five view fields of a MavinLeaderViewHolder (avatar, name, grade, hospital and intro)
 * from required views in the layout, and nulls all five on unbind. No listeners are attached, so
 * this binder adds no tap behaviour to these rows.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MavinLeaderViewHolder$$ViewBinder<T extends MavinLeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the field name as a description, so a missing id or wrong view type
        // reports which field failed. Here avatar is a plain ImageView, not a SimpleDraweeView.
        target.avatar = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'"), R.id.iv_avatar, "field 'avatar'");
        target.name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'name'"), R.id.tv_name, "field 'name'");
        target.grade = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_grade, "field 'grade'"), R.id.tv_grade, "field 'grade'");
        target.hospital = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_hospital, "field 'hospital'"), R.id.tv_hospital, "field 'hospital'");
        target.intro = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_intro, "field 'intro'"), R.id.tv_intro, "field 'intro'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field stops a released holder from keeping the layout's views referenced.
        target.avatar = null;
        target.name = null;
        target.grade = null;
        target.hospital = null;
        target.intro = null;
    }
}
