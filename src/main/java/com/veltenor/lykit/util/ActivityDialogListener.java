/*
 * Handles clicks in the two-item pick dialog shown from an activity: index 0 starts the camera and
 * any other index opens the gallery, passing on whether the result should be cropped.
 */
package com.veltenor.lykit.util;

import android.app.Activity;
import android.content.DialogInterface;

final class ActivityDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final boolean cropEnabled;

    ActivityDialogListener(Activity activity, boolean cropEnabled) {
        this.activity = activity;
        this.cropEnabled = cropEnabled;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            ImagePicker.takePhoto(activity, cropEnabled);
        } else {
            ImagePicker.pickFromGallery(activity, cropEnabled);
        }
    }
}
