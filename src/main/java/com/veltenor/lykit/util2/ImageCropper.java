/*
 * Gives each action a private intent builder and two launchers, one for an Activity and one for a
 * support Fragment, so the result returns to whichever one started it. The camera and the crop
 * write their images to locations the caller supplies instead of returning image data. The gallery
 * answers with the picked item's Uri in the result intent.
 */
package com.veltenor.lykit.util2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Starts the camera, the gallery picker and the crop screen for ImagePicker, with the request
 * codes its onActivityResult handles.
 */
public class ImageCropper {

    /**
     * Three distinct codes, so onActivityResult can tell the flows apart. All are below 65536, the
     * limit the support FragmentActivity puts on a fragment's request code.
     */
    public static final int REQUEST_CROP = 32764;
    public static final int REQUEST_CAMERA = 32765;
    public static final int REQUEST_GALLERY = 32766;

    private static Intent cameraIntent(String outPath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to this file, so the caller reads outPath afterwards rather than the
        // result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        return intent;
    }

    private static Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Restricts the picker to images in the external media store.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    private static Intent cropIntent(Uri source, Uri output, int width, int height) {
        // A plain action string with no SDK constant. If no installed activity handles it,
        // startActivityForResult throws ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // Lets the crop activity read a content: source Uri that it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Aspect ratio and output size both come from width and height; for example, 300 and 200
        // give a 3:2 selection scaled to 300x200 pixels.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        // The cropped image is written to output rather than returned as a bitmap in the result
        // extras.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        return intent;
    }

    /**
     * The camera writes the photo to outPath.
     */
    public static void takePhoto(Activity activity, String outPath) {
        activity.startActivityForResult(cameraIntent(outPath), REQUEST_CAMERA);
    }

    public static void takePhoto(Fragment fragment, String outPath) {
        fragment.startActivityForResult(cameraIntent(outPath), REQUEST_CAMERA);
    }

    public static void pickFromGallery(Activity activity) {
        activity.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public static void pickFromGallery(Fragment fragment) {
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    /**
     * Crops source to width x height and writes the result to output.
     */
    public static void cropImage(Activity activity, Uri source, Uri output, int width, int height) {
        activity.startActivityForResult(cropIntent(source, output, width, height), REQUEST_CROP);
    }

    public static void cropImage(Fragment fragment, Uri source, Uri output, int width, int height) {
        fragment.startActivityForResult(cropIntent(source, output, width, height), REQUEST_CROP);
    }
}
