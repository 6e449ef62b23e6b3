/*
 * Decodes QR codes from bitmaps with ZXing. The constructor limits one MultiFormatReader to
 * QR_CODE and to the builder's charset. decodeBitmap reads the pixels into an RGBLuminanceSource
 * and binarizes them with HybridBinarizer, then returns the text, or null when no code is found.
 * Instances come only from DecoderBuilder, whose charset stays UTF-8 because it has no setter.
 */
package com.galtevik.lib.core.scan;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class QrDecoder {

    public static final String TAG = QrDecoder.class.getSimpleName();

    /**
     * Every call uses this same reader, and reader.reset() runs in finally after each success or
     * failure.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    private QrDecoder(DecoderBuilder builder) {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        Collection<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        formats.add(BarcodeFormat.QR_CODE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, builder.charset);
        reader.setHints(hints);
    }

    public String decodeBitmap(Bitmap bitmap) {
        long st = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The ARGB pixels fill the array row by row, with a stride equal to width; a 720x720
        // bitmap needs 518400 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            // decodeWithState keeps the hints set in the constructor.
            Result result = reader.decodeWithState(binaryBitmap);
            long ed = System.currentTimeMillis();
            Log.d(TAG, "QRCode decode in " + (ed - st) + "ms");
            Log.d(TAG, result.toString());
            return result.getText();
        } catch (NotFoundException e) {
            Log.w(TAG, e);
        } finally {
            reader.reset();
        }

        // Reached only when NotFoundException was caught, meaning no QR code was found.
        return null;
    }

    public static class DecoderBuilder {
        private String charset = "UTF-8"; // 字符集

        public QrDecoder build() {
            return new QrDecoder(this);
        }
    }
}
