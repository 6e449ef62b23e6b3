package com.veltenor.lykit.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.trinea.android.common.util.FileUtils;
import cn.trinea.android.common.util.StringUtils;

import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Tools for handling bitmaps.
 *
 */
public class BitmapUtils {
    /**
     * Try to decode a Bitmap of the specified image path with specified requirements.
     *
     * @param pathName  image path of file system.
     * @param reqWidth  requested width of bitmap.
     * @param reqHeight requested height of bitmap.
     * @param inDensity requested density of bitmap.
     * @return A bitmap instance, null if errors.
     * @see android.graphics.BitmapFactory#decodeFile(String, android.graphics.BitmapFactory.Options)
     * @see android.graphics.BitmapFactory.Options#inJustDecodeBounds
     * @see android.graphics.BitmapFactory.Options#inSampleSize
     * @see #decodeBitmapFile
     */
    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight, int inDensity) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = inDensity;
        // A bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        decodeBitmapFile(pathName, options);

        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;

        // reqWidth and reqHeight must be positive for these ratios to mean anything.
        float wRatio = srcWidth / (float) reqWidth;
        float hRatio = srcHeight / (float) reqHeight;

        // Calculate inSampleSize
        int wSize = (int) Math.ceil(wRatio);
        // Example: a 3200x2400 source with a 800x600 request gives ratios 4.0 and 4.0, so
        // inSampleSize is 4 and the result is 800x600.
        int hSize = (int) Math.ceil(hRatio);
        // When both ratios are at most 1 the sample size stays at 1, so images are never scaled
        // up.
        if (wSize > 1 || hSize > 1) {
            if (wSize > hSize) {
                options.inSampleSize = wSize;
            } else {
                options.inSampleSize = hSize;
            }
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels using the same options, now with the sample size set.
        return decodeBitmapFile(pathName, options);
    }

    /**
     * Try to decode a Bitmap of the specified image path.
     *
     * @param pathName image path of file system.
     * @return A bitmap instance, null if errors.
     * @see android.graphics.BitmapFactory#decodeFile(String, android.graphics.BitmapFactory.Options)
     */
    public static Bitmap decodeBitmapFile(String pathName, BitmapFactory.Options options) {
        Bitmap input = null;
        try {
            input = BitmapFactory.decodeFile(pathName, options);
        } catch (OutOfMemoryError e) {
            Logger.e(e.getLocalizedMessage());
        }
        return input;
    }

    /**
     * Compress a Bitmap of the specified image path and write compressed data to
     * the application cached directory.
     *
     * @param reqWidth  desired width of bitmap.
     * @param reqHeight desired height of bitmap.
     * @param density   desired density of bitmap.
     * @param maxSizeKb maximum size of the compressed data in kilobytes.
     * @return Compressed bitmap file's path, null if the input is invalid or decoding failed.
     */
    public static String compressToCache(Context context, String pathName, int reqWidth, int reqHeight, int density, int maxSizeKb) {
        // A maxSizeKb of 0 returns null before any decoding.
        if (context == null || StringUtils.isEmpty(pathName) || maxSizeKb == 0) {
            return null;
        } else {
            Bitmap bmp = decodeSampledBitmap(pathName, reqWidth, reqHeight, density);
            // decode failed
            if (bmp == null) {
                return null;
            }
            // start compress
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The value is lowered before the first compress, so attempts run at 90, 80, ... down
            // to 0.
            int quality = 100;
            do {
                quality -= 10;
                // Reset so the size check measures only this attempt.
                baos.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            } while ((baos.toByteArray().length / 1024) > maxSizeKb && quality > 0);
            // recycle before gc
            recycleBitmap(bmp);
            // Output is named after the source file, so compressing two files with the same name
            // overwrites the earlier one.
            File cacheDir = context.getExternalCacheDir();
            // Without an external cache, the internal cache directory is used.
            String fileName = (cacheDir != null ? cacheDir : context.getCacheDir()).getPath() + "/" + FileUtils.getFileName(pathName);
            try (FileOutputStream fos = new FileOutputStream(fileName)) {
                baos.writeTo(fos);
                closeStream(baos);
            } catch (Exception e) {
                Logger.e(e.getLocalizedMessage());
            }
            return fileName;
        }
    }

    /**
     * Recycle the specified bitmap if exists and not recycled, and
     * explicit call GC
     *
     * @param bitmap Bitmap instance wanted to recycle
     */
    public static void recycleBitmap(Bitmap bitmap) {
        // Null or already recycled bitmaps are ignored.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            // Only requests a collection. The runtime may defer it.
            System.gc();
        }
    }

    /**
     * Flush and close specified OutputStream, logging any Exception
     *
     * @param stream the OutputStream wanted to be closed
     */
    private static void closeStream(OutputStream stream) {
        try {
            // Flush before close so buffered bytes reach the file.
            stream.flush();
            stream.close();
        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
        }
    }
}
