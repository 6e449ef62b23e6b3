/*
 * A display-only row holder with an avatar image and text views for name, grade, hospital and
 * intro. Its fields are filled by its binder, and it handles no clicks.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;

public class MavinLeaderViewHolder extends ItemViewHolder {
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

    public MavinLeaderViewHolder(View itemView) {
        super(itemView);
    }
}
