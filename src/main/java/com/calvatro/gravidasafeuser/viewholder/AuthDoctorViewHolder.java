/*
 * Doctor list item holding avatar, name, grade and hospital views. Tapping the row opens
 * DoctorDetailUI for the DoctorInfo carried in the view's tag.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.ui.DoctorDetailUI;

public class AuthDoctorViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_avatar)
    public SimpleDraweeView avatar;
    @Bind(R.id.tv_name)
    public TextView name;
    @Bind(R.id.tv_grade)
    public TextView grade;
    @Bind(R.id.tv_hospital)
    public TextView hospital;

    public AuthDoctorViewHolder(View itemView) {
        super(itemView);
        // Because the holder is the item's own click listener, a tap anywhere on the row reaches
        // onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no DoctorInfo tag, a null tag included, the tap does nothing.
        if (v.getTag() instanceof DoctorInfo) {
            DoctorInfo info = (DoctorInfo) v.getTag();
            DoctorDetailUI.start(v.getContext(), info);
        }
    }
}
