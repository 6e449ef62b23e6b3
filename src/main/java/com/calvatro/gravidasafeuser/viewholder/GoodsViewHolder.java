/*
 * Goods list item with avatar, title, leader, specialty and money views. onClick opens
 * MavinDetailUI for the GoodsInfo found in the clicked view's tag.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GoodsInfo;
import com.calvatro.gravidasafeuser.ui.MavinDetailUI;

public class GoodsViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_avatar)
    public ImageView avatar;
    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_leader)
    public TextView leader;
    @Bind(R.id.tv_specialty)
    public TextView specialty;
    @Bind(R.id.tv_money)
    public TextView money;

    /**
     * Because this constructor is protected, only subclasses or code in this package can call it.
     * It passes null to ItemViewHolder.
     */
    protected GoodsViewHolder() {
        super(null);
    }

    @Override
    public void onClick(View v) {
        // A tag that is null or not a GoodsInfo leaves the click unhandled. Otherwise only the
        // goods id and the flag true are passed to MavinDetailUI.start.
        if (v.getTag() instanceof GoodsInfo) {
            GoodsInfo info = (GoodsInfo) v.getTag();
            MavinDetailUI.start(v.getContext(), info.getId(), true);
        }
    }
}
