/*
 * Passes every touch both to a GestureDetector and to the drawee's own handling. The detector
 * reports single taps to the listener as fractions of the view's size. setImageUri turns bare
 * paths into file Uris before loading.
 */
package com.veltenor.lykit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.File;

/**
 * A Fresco image view for PhotoViewUI's pages: loads a URL or a file path and reports single taps
 * to its tap listener.
 */
public class PhotoView extends SimpleDraweeView {

    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector track the gesture. Without it,
                // onSingleTapConfirmed would never fire.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener == null) {
                    return false;
                }
                // The floor of 1 avoids dividing by zero before layout. A tap at (270, 480) in a
                // 1080x1920 view reports (0.25, 0.25).
                float width = Math.max(1, getWidth());
                float height = Math.max(1, getHeight());
                onPhotoTapListener.onPhotoTap(PhotoView.this, e.getX() / width, e.getY() / height);
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener) {
        this.onPhotoTapListener = onPhotoTapListener;
    }

    /**
     * A string with a scheme (http, file, content...) is used as is; a bare path is a local file.
     */
    public void setImageUri(String uri) {
        Uri parsed = Uri.parse(uri);
        setImageURI(parsed.getScheme() == null ? Uri.fromFile(new File(uri)) : parsed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs before super, so it sees every event even when super consumes it. The
        // event counts as handled if either one handled it.
        boolean handled = gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
