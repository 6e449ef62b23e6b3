/*
 * A store list row with icon, title, content and arrow views. Tapping the row opens that store's
 * detail screen, taking the store from a StoreServiceInfo set as the item view's tag.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.StoreServiceInfo;
import com.calvatro.gravidasafeuser.ui.StoreDetailUI;

/**
 * 商家列表ViewHolder
 */
public class MavinViewHolder extends ItemViewHolder implements View.OnClickListener {
    @Bind(R.id.iv_icon)
    public ImageView icon;
    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_content)
    public TextView content;
    @Bind(R.id.iv_arrow)
    public ImageView arrow;

    public MavinViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof StoreServiceInfo) {
            StoreServiceInfo info = (StoreServiceInfo) view.getTag();
            // Only the store id goes to StoreDetailUI.start, with the flag fixed at true. A tag of
            // any other type, or no tag, makes the tap do nothing.
            StoreDetailUI.start(view.getContext(), info.getId(), true);
        }
    }
}
