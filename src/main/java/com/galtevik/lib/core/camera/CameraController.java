/*
 * Owns the single open Camera. open creates it when none is held and applies the stored config;
 * setPreviewCallback and close act only while a camera is open, and close frees it so a later open
 * starts again. CameraConfig.apply reaches the same instance through getCamera.
 */
package com.galtevik.lib.core.camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * Holds the open camera and its CameraConfig.
 */
public class CameraController {
    public static final String TAG = CameraController.class.getSimpleName();

    private Camera camera;
    private final CameraConfig config = new CameraConfig(this);

    public CameraConfig getConfig() {
        return config;
    }

    Camera getCamera() {
        return camera;
    }

    /**
     * Opens the back camera if it is not open yet. False when no camera could be opened.
     */
    boolean open() {
        // Calling open while a camera is held reuses it and does not apply the config again.
        if (camera == null) {
            try {
                // Throws if the camera is in use or unavailable, and returns null on a device
                // without a back camera; either way, open ends up returning false.
                camera = Camera.open();
            } catch (RuntimeException e) {
                Log.w(TAG, e);
                camera = null;
            }
            if (camera != null) {
                // Applies the stored zoom to every newly opened camera, so the setting survives a
                // close and reopen.
                config.apply();
            }
        }
        return camera != null;
    }

    void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        if (camera != null) {
            camera.setPreviewCallback(previewCallback);
        }
    }

    void close() {
        if (camera != null) {
            // The preview callback is cleared before the preview stops and the camera is released,
            // so it receives no further frames.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Clearing the field lets the next open create a new camera and lets the other methods
            // skip their work.
            camera = null;
        }
    }
}
