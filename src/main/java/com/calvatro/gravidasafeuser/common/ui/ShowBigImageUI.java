/*
 * Full-screen image viewer that animates outward from a tapped ImageView and then loads the image
 * found at a given path. startActivity stores the source view's size and window position in a
 * Serializable AvatarLocation, and both the path and the location travel through the Intent
 * extras. initData reads them back, and initView uses them to start the animation and to show a
 * progress bar until the load callback reports success or error.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.veltenor.lykit.widget.AnimationImageView;
import com.e.b.ab;
import com.e.b.l;
import com.calvatro.gravidasafeuser.R;

import java.io.Serializable;

public class ShowBigImageUI extends GSActivity {

    private AnimationImageView mAnimationImageView;

    ProgressBar mProgressBar;

    private String mFilePath;

    private AvatarLocation mLocation;

    public static void startActivity(Activity context, String filePath, ImageView imageView) {
        // The bounds are captured here, in the calling screen, because the new activity needs them
        // as the origin of the animation.
        AvatarLocation location = AvatarLocation.create(context, imageView);
        Intent intent = new Intent(context, ShowBigImageUI.class);
        intent.putExtra(KEY_FILE_PATH, filePath);
        intent.putExtra(KEY_LOCATION, location);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // Any spinner that is still showing is hidden before the activity finishes.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
        super.finish();
    }

    @Override
    protected void initData() {
        mFilePath = getIntent().getStringExtra(KEY_FILE_PATH);
        mLocation = (AvatarLocation) getIntent().getSerializableExtra(KEY_LOCATION);
    }

    @Override
    protected void initView() {
        mAnimationImageView = (AnimationImageView) findViewById(R.id.animationImageView);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        // mLocation must already have been read from the Intent by this point, because its fields
        // set the starting size and point of the animation.
        PointF point = new PointF(mLocation.x, mLocation.y);
        mAnimationImageView.animateFrom(this, mLocation.width, mLocation.height, point);
        mProgressBar.setVisibility(View.VISIBLE);
        // Both callbacks hide the progress bar, so it does not stay visible after a failed load.
        ab.a(this).a(mFilePath).a(mAnimationImageView, new l() {
            @Override
            public void onSuccess() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the animationImageView and progressBar ids that initView looks
        // up.
        super.setContentView(R.layout.ui_show_big_image);
    }

    public static class AvatarLocation implements Serializable {

        public static AvatarLocation create(Activity activity, ImageView imageView) {
            int[] loc = new int[2];
            // loc receives window coordinates, so a view drawn at 40,300 gives x=40 and y=300; if
            // the view is not laid out yet, its width and height read as zero.
            imageView.getLocationInWindow(loc);
            return new AvatarLocation(imageView.getWidth(), imageView.getHeight(), loc[0], loc[1]);
        }

        public AvatarLocation(int width, int height, int x, int y) {
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }

        public int width;

        public int height;

        public int x;

        public int y;
    }

    /**
     * These are the extra keys written in startActivity and read back in initData.
     */
    public static final String KEY_FILE_PATH = "keyFilePath";

    public static final String KEY_LOCATION = "keyLocation";

}
