/*
 * Connects a SurfaceView camera preview to QR decoding. The constructor builds one QrDecoder,
 * creates a CameraManager and registers a PreviewFrameCallback that decodes frames with
 * DecodeTask. start, stop, setZoom and resetConfig pass straight to the CameraManager, and decoded
 * text goes to the listener.
 */
package com.galtevik.lib.core.scan;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.galtevik.lib.core.camera.CameraManager;

public class CameraScanner {
    public static final String TAG = CameraScanner.class.getSimpleName();

    /**
     * Package-private, so that PreviewFrameCallback can give this one decoder to every DecodeTask
     * it creates.
     */
    final QrDecoder decoder;
    private final CameraManager cameraManager;

    private OnScanResultListener listener;
    private ImageView previewView = null;

    public CameraScanner(SurfaceView surfaceView, OnScanResultListener listener) {
        decoder = new QrDecoder.DecoderBuilder().build();
        cameraManager = new CameraManager(surfaceView);
        cameraManager.setPreviewCallback(new PreviewFrameCallback(this));
        this.listener = listener;
    }

    public void stop() {
        cameraManager.stop();
    }

    public void setZoom(int zoom) {
        cameraManager.getController().getConfig().setZoom(zoom);
    }

    public void start() {
        cameraManager.start();
    }

    public void resetConfig() {
        cameraManager.getController().getConfig().reset();
    }

    /**
     * An inner class, so it can reach previewView and listener. A result that arrives with no
     * listener is logged as a warning and dropped.
     */
    class DecodeTask extends CameraFrameTask {

        public DecodeTask(QrDecoder decoder) {
            super(decoder);
        }

        @Override
        protected void onPreviewBitmap(Bitmap bitmap) {
            if (null != previewView) {
                previewView.setImageBitmap(bitmap);
            }
        }

        @Override
        protected void onQrCodeDecoded(String result) {
            if (null == listener) {
                Log.w(TAG, "WARNING ! QRCode result ignored !");
            } else {
                listener.onScanResult(result);
            }
        }
    }


    public interface OnScanResultListener {
        void onScanResult(String result);
    }
}
