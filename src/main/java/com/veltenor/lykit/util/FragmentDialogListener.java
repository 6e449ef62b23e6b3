/*
 * Fragment version of the pick-dialog listener: item 0 launches the camera and every other index
 * opens the gallery, passing on the crop flag chosen when the dialog was made.
 */
package com.veltenor.lykit.util;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

final class FragmentDialogListener implements DialogInterface.OnClickListener {
    final Fragment fragment;
    final boolean cropEnabled;

    FragmentDialogListener(Fragment fragment, boolean cropEnabled) {
        this.fragment = fragment;
        this.cropEnabled = cropEnabled;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            ImagePicker.takePhoto(fragment, cropEnabled);
        } else {
            ImagePicker.pickFromGallery(fragment, cropEnabled);
        }
    }
}
