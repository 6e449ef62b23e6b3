/*
 * Binds the single title text view of a MavinHeadViewHolder from tv_title when bind runs, and
 * clears it on unbind so the holder stops referring to that view.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class MavinHeadViewHolder$$ViewBinder<T extends MavinHeadViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
    }

}
