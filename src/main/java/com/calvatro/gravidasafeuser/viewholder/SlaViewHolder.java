/*
 * Holds one SLA row. Tapping it opens the matching detail page through MavinDetailUI when the row
 * is tagged with an SlaInfo.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.ui.MavinDetailUI;

public class SlaViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_avatar)
    public ImageView avatar;

    @Bind(R.id.tv_title)
    public TextView title;

    @Bind(R.id.tv_leader)
    public TextView leader;

    @Bind(R.id.tv_specialty)
    public TextView specialty;

    @Bind(R.id.tv_estimate)
    public TextView estimate;

    @Bind(R.id.tv_money)
    public TextView money;

    public SlaViewHolder(View itemView) {
        super(itemView);
        // Registers the whole row as the click target, so the tap always arrives with the item
        // view as v.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rows whose tag is missing or of another type ignore the tap. The detail page always
        // opens with true here, whatever the SLA's state.
        if (v.getTag() instanceof SlaInfo) {
            SlaInfo sla = (SlaInfo) v.getTag();
            MavinDetailUI.start(v.getContext(), sla.getId(), true);
        }
    }
}
