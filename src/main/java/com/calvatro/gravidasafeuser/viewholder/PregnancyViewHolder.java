/*
 * Holds the views of one pregnancy row for an adapter to fill in. No click handling is set up, and
 * the fields stay null until the generated binder has filled them.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;

public class PregnancyViewHolder extends ItemViewHolder {

    /**
     * bg and image are both Fresco drawee views, which load their pictures from an image URI.
     */
    @Bind(R.id.iv_bg)
    public SimpleDraweeView bg;
    @Bind(R.id.iv_image)
    public SimpleDraweeView image;
    @Bind(R.id.tv_pass_due)
    public TextView passDue;
    @Bind(R.id.tv_baby_height)
    public TextView height;
    @Bind(R.id.tv_baby_weight)
    public TextView weight;
    @Bind(R.id.tv_intro)
    public TextView intro;

    public PregnancyViewHolder(View itemView) {
        super(itemView);
    }
}
