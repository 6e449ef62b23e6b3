/*
 * Keeps a requested zoom and applies it to the camera CameraController has open. setZoom stores
 * the value and applies it at once, and CameraController.open applies it again after each opening,
 * so a zoom set while no camera is open takes effect on the next open. Errors from the camera are
 * logged, and the zoom already on the camera is left unchanged.
 */
package com.galtevik.lib.core.camera;

import android.hardware.Camera;
import android.util.Log;

import java.util.List;

/**
 * Camera settings kept across camera openings. setZoom takes a zoom ratio in hundredths (100 is
 * no zoom, as in Camera.Parameters.getZoomRatios) and picks the largest supported ratio not above
 * it; reset() goes back to no zoom.
 */
public class CameraConfig {
    public static final String TAG = CameraConfig.class.getSimpleName();

    private final CameraController controller;
    /**
     * Starts at 100, no zoom, so a fresh config applies index 0.
     */
    private int zoom = 100;

    CameraConfig(CameraController controller) {
        this.controller = controller;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        apply();
    }

    public void reset() {
        setZoom(100);
    }

    void apply() {
        Camera camera = controller.getCamera();
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                List<Integer> ratios = parameters.getZoomRatios();
                int index = 0;
                // Keeps the last index whose ratio is not above the request; the ratios rise with
                // the index, so this is the largest one that fits. Example: ratios [100, 150, 200,
                // 300] and zoom 250 pick index 2 (200), while zoom 50 matches none and stays at
                // index 0. The getMaxZoom bound keeps the index within what setZoom accepts.
                for (int i = 0; ratios != null && i < ratios.size() && i <= parameters.getMaxZoom(); i++) {
                    if (ratios.get(i) <= zoom) {
                        index = i;
                    }
                }
                parameters.setZoom(index);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            // getParameters and setParameters throw RuntimeException, for example on a released
            // camera or a rejected value; the zoom is then left as it was.
            Log.w(TAG, e);
        }
    }
}
