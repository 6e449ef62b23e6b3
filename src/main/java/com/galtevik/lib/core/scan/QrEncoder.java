/*
 * Renders text as a QR code bitmap with ZXing's MultiFormatWriter, using options fixed when
 * EncoderOptions.build creates the encoder. encodeBitmap sets the charset hint, and the margin
 * hint when one is set, then encodes to a BitMatrix and paints each module into an ARGB_8888
 * bitmap. encode uses the width and height from the options.
 */
package com.galtevik.lib.core.scan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public final class QrEncoder {

    public static final String TAG = QrDecoder.class.getSimpleName();

    private final MultiFormatWriter writer;
    private final EncoderOptions options;

    private QrEncoder(EncoderOptions options) {
        this.options = options;
        this.writer = new MultiFormatWriter();
    }

    public Bitmap encode(String content) {
        return encodeBitmap(content, options.width, options.height);
    }

    public Bitmap encodeBitmap(String content, int width, int height) {
        // Null or empty content throws. An encoding failure in the writer is logged instead and
        // gives null.
        if (TextUtils.isEmpty(content)) {
            throw new IllegalArgumentException("QRCode encode content CANNOT be empty");
        }

        long st = System.currentTimeMillis();
        BitMatrix matrix = null;
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, options.charset);

        // The default margin of -1 leaves the MARGIN hint unset, so the writer's own default
        // applies. Zero or more is passed through.
        if (options.margin >= 0) {
            hints.put(EncodeHintType.MARGIN, options.margin);
        }

        try {
            matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (Exception e) {
            Log.w(TAG, e);
            return null;
        }

        // The writer can return a matrix larger than requested, so the bitmap takes its size from
        // the matrix.
        width = matrix.getWidth();
        height = matrix.getHeight();

        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // A set module gets backgroundColor and an unset one gets foregroundColor. With
                // the defaults, this gives black modules on a white field.
                pixels[offset + x] = matrix.get(x, y) ? options.backgroundColor : options.foregroundColor;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        long ed = System.currentTimeMillis();
        Log.d(TAG, "QRCode encode in " + (ed - st) + "ms");
        return bitmap;
    }

    /**
     * Width and height stay 0 unless set. charset stays UTF-8 because it has no setter.
     */
    public static class EncoderOptions {

        private int width, height; // 宽高
        private int foregroundColor = Color.WHITE, backgroundColor = Color.BLACK; // 无需在意命名
        private String charset = "UTF-8"; // 字符集
        private int margin = -1; // 边框

        public EncoderOptions setWidth(int width) {
            this.width = width;
            return this;
        }

        public EncoderOptions setHeight(int height) {
            this.height = height;
            return this;
        }

        public EncoderOptions setForegroundColor(int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        public EncoderOptions setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public EncoderOptions setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public QrEncoder build() {
            return new QrEncoder(this);
        }
    }
}
