/*
 * Turns one camera preview frame into a square bitmap, rotated 90 degrees, on a background thread,
 * shows it through onPreviewBitmap, and passes any non-empty decoded QR text to onQrCodeDecoded.
 * doInBackground converts the frame through JPEG, publishes the bitmap as progress and calls the
 * QrDecoder. The final onProgressUpdate and onPostExecute route these results to the two hooks
 * that subclasses fill in.
 */
package com.galtevik.lib.core.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public abstract class CameraFrameTask extends AsyncTask<CameraFrameTask.CameraFrame, Bitmap, String> {
    private final QrDecoder decoder;

    /**
     * Keeps the raw preview bytes together with the camera, whose current parameters give the size
     * and format needed to read them.
     */
    public static final class CameraFrame {
        private final byte[] data;
        private final Camera camera;

        public CameraFrame(byte[] previewFrameData, Camera camera) {
            this.data = previewFrameData;
            this.camera = camera;
        }
    }

    protected abstract void onQrCodeDecoded(String result);

    public CameraFrameTask(QrDecoder decoder) {
        this.decoder = decoder;
    }

    /**
     * Compresses the YUV frame to a full-quality JPEG, decodes it, then crops the centred square
     * and rotates it 90 degrees. For a 1280x720 bitmap, size is 720, x is 280 and y is 0.
     */
    private Bitmap toSquareBitmap(CameraFrame frame) {
        Camera.Parameters parameters = frame.camera.getParameters();
        int width = parameters.getPreviewSize().width;
        int height = parameters.getPreviewSize().height;
        YuvImage yuv = new YuvImage(frame.data, parameters.getPreviewFormat(), width, height, null);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, width, height), 100, out);

        byte[] bytes = out.toByteArray();
        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        Matrix matrix = new Matrix();
        matrix.setRotate(90);

        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();

        int size = bitmapW > bitmapH ? bitmapH : bitmapW;

        int x = bitmapW > bitmapH ? (bitmapW - bitmapH) / 2 : 0;
        int y = bitmapW > bitmapH ? 0 : (bitmapH - bitmapW) / 2;

        return Bitmap.createBitmap(bitmap, x, y, size, size, matrix, true);
    }

    @Override
    protected final String doInBackground(CameraFrameTask.CameraFrame... frames) {
        // execute needs at least one frame; any frames after the first are ignored.
        if (0 == frames.length) {
            throw new IllegalArgumentException("Parameter required when call 'execute(CameraPreview)'; ");

        }
        Bitmap bitmap = toSquareBitmap(frames[0]);

        publishProgress(bitmap);

        return decoder.decodeBitmap(bitmap);
    }

    /**
     * Does nothing by default. It receives the square bitmap on the main thread before decoding
     * finishes.
     */
    protected void onPreviewBitmap(Bitmap bitmap) {

    }

    @Override
    protected final void onPostExecute(String result) {
        // A null or empty result, as when no code is found, produces no callback.
        if (!TextUtils.isEmpty(result)) {
            onQrCodeDecoded(result);
        }
    }

    @Override
    protected final void onProgressUpdate(Bitmap... values) {
        onPreviewBitmap(values[0]);
    }
}
