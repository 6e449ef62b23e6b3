/*
 * Background step of the avatar flow. It shrinks the picked photo into a cached copy, then uploads
 * that copy as a JPEG avatar for the current gravida id, and AvatarUploadCallback reports back to
 * the same fragment.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.util2.BitmapUtils;
import com.calvatro.gravidasafeuser.common.enums.AttachPurpose;
import com.calvatro.gravidasafeuser.common.enums.AttachType;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

/**
 * Runs on FixedThreadPool, so compressing the image happens off the caller's thread.
 */
class AvatarUploadTask implements Runnable {

    final AvatarSelectListener listener;
    final String path;

    AvatarUploadTask(AvatarSelectListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void run() {
        // Uses the fragment's activity and screen density while compressing. The upload below
        // sends the compressed file's path, not the original path the picker returned.
        String compressedPath = BitmapUtils.compressToCache(listener.fragment.getActivity(), path,
                200, 200, listener.fragment.getResources().getDisplayMetrics().densityDpi, 200);
        // upload avatar
        ApiClient.newInstance().uploadFile(GravidaManager.getInstance().getGravidaId(),
                AttachPurpose.AVATAR, AttachType.JPEG, compressedPath, new AvatarUploadCallback(this));
    }
}
