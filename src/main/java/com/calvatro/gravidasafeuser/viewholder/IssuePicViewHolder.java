/*
 * Picture slot for an issue. A tap on a slot whose tag is a String path offers deletion through a
 * one-entry list dialog. Any other tap asks the image picker for a new picture.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.app.Activity;
import android.view.View;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.util.ImagePicker;
import com.veltenor.lykit.util2.DialogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;

public class IssuePicViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_pic)
    public SimpleDraweeView pic;

    public IssuePicViewHolder(View item) {
        super(item);
        // The holder listens on its whole item view, so both branches of onClick start from a tap
        // on the row.
        item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null tag fails instanceof, so a slot with no tag goes to the picker branch.
        if (v.getTag() instanceof String) {
            // an existing picture: offer to delete it
            int position = getAdapterPosition();
            String path = (String) v.getTag();
            DialogUtils.createListDialog(v.getContext(),
                    new String[]{"删除"}, new IssuePicClickListener(this, position, path))
                    .setPositiveButton(null, null).show();
        } else {
            // the empty slot: pick a new picture
            if (v.getContext() instanceof Activity) {
                // The picker opens only from an Activity context. With any other context, the tap
                // on an empty slot does nothing.
                ImagePicker.showPickDialog((Activity) v.getContext());
            }
        }
    }
}
