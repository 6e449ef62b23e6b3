/*
 * Holds one store service row. Tapping the row opens StoreDetailUI for the service id read from
 * the row's StoreServiceInfo tag.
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

public class StoreViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_avatar)
    public ImageView avatar;

    @Bind(R.id.tv_title)
    public TextView title;

    @Bind(R.id.tv_summary)
    public TextView summary;

    @Bind(R.id.tv_category)
    public TextView category;

    @Bind(R.id.tv_estimate)
    public TextView estimate;

    @Bind(R.id.tv_money)
    public TextView money;

    public StoreViewHolder(View itemView) {
        super(itemView);
        // The whole row view is the click target; the holder itself listens, so no binder listener
        // is needed.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a StoreServiceInfo tag, for example a null tag, the tap does nothing. Otherwise
        // the detail page opens with true for the tagged service.
        if (v.getTag() instanceof StoreServiceInfo) {
            StoreServiceInfo ss = (StoreServiceInfo) v.getTag();
            StoreDetailUI.start(v.getContext(), ss.getId(), true);
        }
    }
}
