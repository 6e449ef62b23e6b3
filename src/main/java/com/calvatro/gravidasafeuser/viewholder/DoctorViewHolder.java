/*
 * Doctor row holder with avatar, name, grade, hospital and intro views and no click handling.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;

public class DoctorViewHolder extends ItemViewHolder {

    @Bind(R.id.iv_avatar)
    public ImageView avatar;
    @Bind(R.id.tv_name)
    public TextView name;
    @Bind(R.id.tv_grade)
    public TextView grade;
    @Bind(R.id.tv_hospital)
    public TextView hospital;
    @Bind(R.id.tv_intro)
    public TextView intro;

    /**
     * Because this constructor is protected, only subclasses or code in this package can call it.
     * It passes null to ItemViewHolder.
     */
    protected DoctorViewHolder() {
        super(null);
    }
}
