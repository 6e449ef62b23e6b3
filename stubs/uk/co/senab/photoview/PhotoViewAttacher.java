// Stand-in for the PhotoView library's attacher (not served): only its tap listener, which hears a single tap
// on a photo, at x and y relative to the view's width and height.
package uk.co.senab.photoview;

import android.view.View;

/**
 * Unlike PhotoView's attacher, this has no ImageView constructor and no zoom handling.
 */
public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
