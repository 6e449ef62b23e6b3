/*
 * When the image picker returns a photo path, shows the fragment's waiting dialog and hands the
 * path to an AvatarUploadTask queued on FixedThreadPool.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.util.ImagePicker;
import com.veltenor.lykit.app.FixedThreadPool;

class AvatarSelectListener implements ImagePicker.ResultCallback {

    final MeFragment fragment;

    AvatarSelectListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String photoPath) {
        fragment.showWaitingDialog();
        FixedThreadPool.execute(new AvatarUploadTask(this, photoPath));
    }
}
