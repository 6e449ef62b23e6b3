/*
 * Takes an image from the camera or gallery, can crop it, and hands the caller a file path. A
 * request sets the shared crop flag; camera requests, and gallery results when crop is on, also
 * store a target file path under the caller's hashCode. The caller must forward its
 * onActivityResult here, which reads that state back. Uncropped images are compressed on the
 * shared thread pool and reported through ResultCallback on a pool thread, while a finished crop
 * reports the stored path at once on the calling thread. The activity and fragment variants mirror
 * each other.
 */
package com.veltenor.lykit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.veltenor.lykit.R;
import com.veltenor.lykit.app.FixedThreadPool;
import com.veltenor.lykit.db.ImageCacheDirs;
import com.veltenor.lykit.util2.BitmapUtils;
import com.veltenor.lykit.util2.DialogUtils;
import com.veltenor.lykit.util2.ImageCropper;
import com.orhanobut.logger.Logger;

import cn.trinea.android.common.util.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImagePicker {

    /**
     * Shared by all callers: the setting from the most recent request applies to whichever result
     * arrives next.
     */
    private static boolean cropEnabled = false;
    /**
     * Maps a caller's hashCode to the file the camera or cropper writes; a new request from an
     * object with the same hashCode replaces the entry.
     */
    private static SparseArray<String> pendingPaths = new SparseArray<>();

    private static String createImageFileName() {
        // Built from the current millisecond, e.g. 1234 ms gives /1234.jpg; the leading slash lets
        // it be appended straight to the cache directory path.
        return '/' + String.valueOf(System.currentTimeMillis()) + ".jpg";
    }

    /**
     * Falls back to uri.getPath() when the query returns no cursor. Otherwise it reads the DATA
     * column of the first row, or gives null when there is no row or no such column.
     */
    public synchronized static String getPathFromUri(Context context, Uri uri) {
        String filePath = uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection,
                null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndex(projection[0]);
            filePath = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
            cursor.close();
        }
        return filePath;
    }

    public synchronized static String getPendingPath(Object obj) {
        // Keys by hashCode, so the lookup finds a path only when given the same activity or
        // fragment object that made the request.
        return obj == null ? null : pendingPaths.get(obj.hashCode());
    }

    public static void showPickDialog(Activity activity) {
        showPickDialog(activity, false);
    }

    public static void showPickDialog(Activity activity, boolean cropEnabled) {
        // Returns silently when KeyboardUtils.isActivityValid rejects the activity, so no dialog
        // is built.
        if (!KeyboardUtils.isActivityValid(activity)) {
            return;
        }

        // The order matters: the listener treats index 0 as camera and any other index as gallery.
        String[] items = new String[]{
                activity.getString(R.string.common_open_camera),
                activity.getString(R.string.common_open_gallery)
        };
        DialogUtils.createAlertBuilder(activity)
                .setItems(items, new ActivityDialogListener(activity, cropEnabled)).show();
    }

    public static void showPickDialog(Fragment fragment, boolean cropEnabled) {
        if (fragment == null) {
            return;
        }

        if (!KeyboardUtils.isActivityValid(fragment.getActivity())) {
            return;
        }

        String[] items = new String[]{fragment.getString(R.string.common_open_camera),
                fragment.getString(R.string.common_open_gallery)};
        // The dialog uses the fragment's context, but the listener keeps the fragment itself,
        // whose hashCode keys the pending path.
        DialogUtils.createAlertBuilder(fragment.getContext())
                .setItems(items, new FragmentDialogListener(fragment, cropEnabled)).show();
    }

    /**
     * Holds the context weakly. If it is gone or the path is empty, the task ends without calling
     * back. The path and the callback, which callers create just for this task, are held strongly.
     */
    private static class ImageCompressTask implements Runnable {
        WeakReference<Context> contextRef;
        String path;
        ResultCallback callback;

        private ImageCompressTask(Context context, String path, ResultCallback callback) {
            contextRef = new WeakReference<>(context);
            this.path = path;
            this.callback = callback;
        }

        @Override
        public void run() {
            Context context = contextRef.get();
            if (context == null || StringUtils.isEmpty(path) || callback == null) {
                return;
            }
            // Compresses into the cache with the fixed arguments 720, 1080, 1 and 100. The
            // callback runs on this pool thread, so UI work must be moved to the main thread, for
            // example with App.runOnMainThread.
            callback.onResult(BitmapUtils.compressToCache(context, path, 720, 1080, 1, 100));
        }
    }

    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, ResultCallback callback) {
        // A non-OK result, such as a cancelled camera, returns false and never calls back.
        if (!KeyboardUtils.isActivityValid(activity) || resultCode != Activity.RESULT_OK) {
            return false;
        }

        Logger.d("requestCode:" + requestCode + " resultCode:" + resultCode, new Object[0]);

        // The screen width in pixels is passed as both size arguments to cropImage.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        String path;
        Uri uri;
        switch (requestCode) {
            // photo taken with the camera
            case ImageCropper.REQUEST_CAMERA:
                path = getPendingPath(activity);
                // With crop on, the camera file is cropped in place because the input and output
                // URIs are the same, so the stored path is still right when REQUEST_CROP arrives.
                // Without a stored path the branch goes to compression, which ends without a
                // callback on a null path.
                if (cropEnabled && path != null) {
                    uri = Uri.fromFile(new File(path));
                    ImageCropper.cropImage(activity, uri, uri, width, width);
                } else {
                    if (callback != null) {
                        FixedThreadPool.execute(new ImageCompressTask(activity, path, callback));
                    }
                }
                break;
            // image picked from the gallery
            case ImageCropper.REQUEST_GALLERY:
                if (data != null) {
                    uri = data.getData();
                    if (uri != null) {
                        if (cropEnabled) {
                            path = ImageCacheDirs.getInstance().getCacheDir();
                            path = path + createImageFileName();
                            // Records the crop target so that the REQUEST_CROP branch can report
                            // it.
                            pendingPaths.put(activity.hashCode(), path);
                            ImageCropper.cropImage(activity, uri, Uri.fromFile(new File(path)), width, width);
                        } else {
                            if (callback != null) {
                                // The URI is turned into a path on the calling thread; only
                                // compression moves to the pool.
                                FixedThreadPool.execute(new ImageCompressTask(activity, getPathFromUri(activity, uri), callback));
                            }
                        }
                    }
                }
                break;
            // cropped image is ready
            case ImageCropper.REQUEST_CROP:
                if (callback != null) {
                    // Hands over the stored path directly and synchronously, without compression.
                    callback.onResult(getPendingPath(activity));
                }
                break;
            default:
                // Unknown request codes return false so the caller can handle them itself.
                return false;
        }
        return true;
    }

    /**
     * Follows the same flow as the activity version, but keys by the fragment's hashCode and uses
     * its context for the worker and the URI query.
     */
    public static boolean onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data, ResultCallback callback) {
        if (fragment == null || !KeyboardUtils.isActivityValid(fragment.getActivity()) || resultCode != Activity.RESULT_OK) {
            return false;
        }

        Logger.d("requestCode:" + requestCode + " resultCode:" + resultCode, new Object[0]);

        int width = fragment.getResources().getDisplayMetrics().widthPixels;
        String path;
        Uri uri;
        switch (requestCode) {
            // photo taken with the camera
            case ImageCropper.REQUEST_CAMERA:
                path = getPendingPath(fragment);
                if (cropEnabled && path != null) {
                    uri = Uri.fromFile(new File(path));
                    ImageCropper.cropImage(fragment, uri, uri, width, width);
                } else {
                    if (callback != null) {
                        // If the fragment has no context, the task's weak reference yields null
                        // and it ends without a callback.
                        FixedThreadPool.execute(new ImageCompressTask(fragment.getContext(), path, callback));
                    }
                }
                break;
            // image picked from the gallery
            case ImageCropper.REQUEST_GALLERY:
                if (data != null) {
                    uri = data.getData();
                    if (uri != null) {
                        if (cropEnabled) {
                            path = ImageCacheDirs.getInstance().getCacheDir();
                            path = path + createImageFileName();
                            pendingPaths.put(fragment.hashCode(), path);
                            ImageCropper.cropImage(fragment, uri, Uri.fromFile(new File(path)), width, width);
                        } else {
                            if (callback != null) {
                                FixedThreadPool.execute(new ImageCompressTask(fragment.getContext(), getPathFromUri(fragment.getContext(), uri), callback));
                            }
                        }
                    }
                }
                break;
            // cropped image is ready
            case ImageCropper.REQUEST_CROP:
                if (callback != null) {
                    callback.onResult(getPendingPath(fragment));
                }
                break;
            default:
                return false;
        }
        return true;
    }

    public synchronized static void takePhoto(Activity activity) {
        takePhoto(activity, false);
    }

    public synchronized static void takePhoto(Activity activity, boolean enableCrop) {
        // The crop flag and pending path are both set before launching, because onActivityResult
        // reads them later.
        cropEnabled = enableCrop;
        String path = ImageCacheDirs.getInstance().getCacheDir();
        path = path + createImageFileName();
        // Stored under this activity's hashCode; a later request from the same activity replaces
        // it.
        pendingPaths.put(activity.hashCode(), path);
        ImageCropper.takePhoto(activity, path);
    }

    public synchronized static void takePhoto(Fragment fragment, boolean enableCrop) {
        cropEnabled = enableCrop;
        String path = ImageCacheDirs.getInstance().getCacheDir();
        path = path + createImageFileName();
        pendingPaths.put(fragment.hashCode(), path);
        ImageCropper.takePhoto(fragment, path);
    }


    public synchronized static void pickFromGallery(Activity activity) {
        pickFromGallery(activity, false);
    }

    public synchronized static void pickFromGallery(Activity activity, boolean crop) {
        // Gallery requests store no path here; one is made only when the result arrives with crop
        // on.
        cropEnabled = crop;
        ImageCropper.pickFromGallery(activity);
    }

    public synchronized static void pickFromGallery(Fragment fragment, boolean crop) {
        cropEnabled = crop;
        ImageCropper.pickFromGallery(fragment);
    }

    /**
     * Called on a pool thread for compressed images and on the caller's thread for finished crops.
     */
    public interface ResultCallback {
        void onResult(String path);
    }
}
