/*
 * Opens the camera only once both start() has been called and the surface exists, whichever comes
 * second. The surface callbacks and start()/stop() share the two flags. Losing the surface or
 * calling stop() closes the camera, and the flags decide whether the next event reopens it.
 */
package com.galtevik.lib.core.camera;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Opens the back camera and shows its preview in a SurfaceView, passing each preview frame to the
 * preview callback. start() waits for the surface if it is not created yet; stop() releases the
 * camera.
 */
public class CameraManager {
    public static final String TAG = CameraManager.class.getSimpleName();

    private final SurfaceView surfaceView;
    private final CameraController controller = new CameraController();
    private Camera.PreviewCallback previewCallback;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; start() reads it to choose between
     * opening now and waiting.
     */
    private boolean surfaceReady;
    /**
     * Set by start() and cleared by stop(); surfaceCreated reads it to decide whether to open.
     */
    private boolean started;

    public CameraManager(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                // If start() came first, this is where the deferred open happens.
                if (started) {
                    openAndPreview();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                // started is left as it is, so a later surfaceCreated reopens the camera and
                // restarts the preview without another start().
                controller.close();
            }
        });
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
        // Passed on at once so a camera that is already open gets the callback; openAndPreview
        // applies it again on each open.
        controller.setPreviewCallback(previewCallback);
    }

    public CameraController getController() {
        return controller;
    }

    public void start() {
        started = true;
        if (surfaceReady) {
            openAndPreview();
        }
    }

    public void stop() {
        started = false;
        // surfaceReady is kept, so a later start() opens at once while the surface still exists.
        controller.close();
    }

    private void openAndPreview() {
        // If the open fails nothing more happens and started stays true; the next surfaceCreated
        // tries again.
        if (!controller.open()) {
            return;
        }
        try {
            controller.getCamera().setPreviewDisplay(surfaceView.getHolder());
            // Rotates the shown preview 90 degrees clockwise.
            controller.getCamera().setDisplayOrientation(90);
            // Applied again here so that a callback set before this camera was opened reaches it.
            controller.setPreviewCallback(previewCallback);
            // Runs last, once the display, the orientation and the callback are in place.
            controller.getCamera().startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, e);
            // The failure is logged and the camera is released, so no half-set-up camera stays
            // open.
            controller.close();
        }
    }
}
