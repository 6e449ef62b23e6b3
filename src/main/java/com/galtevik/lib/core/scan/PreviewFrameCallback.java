/*
 * Starts one DecodeTask for each camera preview frame. Before that, it cancels the previous task,
 * if there is one, so that a stale decode is asked to stop once a newer frame arrives.
 */
package com.galtevik.lib.core.scan;

import android.hardware.Camera;

class PreviewFrameCallback implements Camera.PreviewCallback {

    final CameraScanner scanner;
    private CameraScanner.DecodeTask currentTask;

    PreviewFrameCallback(CameraScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onPreviewFrame(byte[] previewFrameData, Camera camera) {
        // 如果上次未执行完，取消它
        if (null != currentTask) {
            currentTask.cancel(true);
        }

        // The scanner.new form is required because DecodeTask is an inner class of CameraScanner.
        // Each task gets the scanner's shared decoder.
        currentTask = scanner.new DecodeTask(scanner.decoder);
        CameraFrameTask.CameraFrame frame = new CameraFrameTask.CameraFrame(previewFrameData, camera);
        // 或者使用 AsyncTask#executeOnExecutor(Executor, Object...)
        currentTask.execute(frame);
    }
}
