package com.galtevik.lib.core.scan;

import android.graphics.Bitmap;
import android.util.Log;

import com.b.b.a_2;
import com.b.b.c_2;
import com.b.b.e_2;
import com.b.b.j;
import com.b.b.m;
import com.b.b.n;
import com.b.b.q;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class QrDecoder {

    public static final String TAG = QrDecoder.class.getSimpleName();

    /**
     * Every call uses this same reader, and reader.a() runs in finally after each success or
     * failure.
     */
    private final j reader = new j();

    private QrDecoder(DecoderBuilder builder) {
        // Hints limit decoding to QR_CODE and use the builder's charset, "UTF-8" by default.
        Map<e_2, Object> hints = new EnumMap<e_2, Object>(e_2.class);
        Collection<a_2> formats = new ArrayList<a_2>();
        formats.add(a_2.QR_CODE);
        hints.put(e_2.POSSIBLE_FORMATS, formats);
        hints.put(e_2.CHARACTER_SET, builder.charset);
        reader.a(hints);
    }

    public String decodeBitmap(Bitmap bitmap) {
        long st = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // One int per pixel; e.g. a 480x480 bitmap needs 230400 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        n source = new n(width, height, pixels);
        c_2 binaryBitmap = new c_2(new com.b.b.c.j(source));
        try {
            q result = reader.a(binaryBitmap);
            long ed = System.currentTimeMillis();
            Log.d(TAG, "QRCode decode in " + (ed - st) + "ms");
            Log.d(TAG, result.toString());
            return result.a();
        } catch (m e) {
            Log.w(TAG, e);
        } finally {
            reader.a();
        }

        // null means nothing decoded; CameraFrameTask drops it.
        return null;
    }

    public static class DecoderBuilder {
        private String charset = "UTF-8"; // 字符集

        public QrDecoder build() {
            return new QrDecoder(this);
        }
    }
}
