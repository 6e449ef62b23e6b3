/*
 * A row in a list of extra message actions whose tap behaviour depends only on its position. The
 * first row picks an image from the gallery and the second takes a photo. The third shows a
 * confirmation dialog before handing its CounselingInfo tag to MessageMoreDialogListener.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.util.ImagePicker;
import com.veltenor.lykit.util2.DialogUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;

public class MessageMoreViewHolder extends ItemViewHolder implements View.OnClickListener {
    @Bind(R.id.iv_icon)
    public ImageView icon;
    @Bind(R.id.tv_title)
    public TextView title;

    public MessageMoreViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The action is chosen by adapter position, not by tag or title, so reordering the items
        // changes what each one does. Any position other than 0, 1 or 2 leaves the tap without
        // effect.
        final int position = getAdapterPosition();
        switch (position) {
            case 0:
                // pickFromGallery and takePhoto take an Activity, so the item view's context must
                // be one; any other context type throws ClassCastException here.
                ImagePicker.pickFromGallery((Activity) view.getContext());
                break;
            case 1:
                ImagePicker.takePhoto((Activity) view.getContext());
                break;
            case 2:
                if (view.getTag() instanceof CounselingInfo) {
                    CounselingInfo info = (CounselingInfo) view.getTag();
                    // The cancel button has no listener and only dismisses the dialog. The
                    // positive button passes the info and the tapped view on to
                    // MessageMoreDialogListener. Without a CounselingInfo tag, no dialog appears.
                    DialogUtils.createAlertBuilder(view.getContext()).setTitle(R.string.common_tip)
                            .setMessage(R.string.common_call)
                            .setNegativeButton(R.string.common_cancel, null)
                            .setPositiveButton(R.string.common_ok, new MessageMoreDialogListener(this, info, view)).show();
                }
                break;
        }
    }
}
