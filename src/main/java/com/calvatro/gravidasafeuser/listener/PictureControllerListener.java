/*
 * Hides one chat picture's progress bar through the drawee controller's callbacks when a load
 * ends, whether it succeeds or fails. The listener only ever hides the bar, so whatever starts the
 * load has to make the bar visible first.
 */
package com.calvatro.gravidasafeuser.listener;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.calvatro.gravidasafeuser.viewholder.MessageViewHolder;

/**
 * Hides a chat picture's progress bar once the picture has loaded or failed.
 */
public class PictureControllerListener extends BaseControllerListener<ImageInfo> {

    private final MessageViewHolder holder;

    public PictureControllerListener(MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // Only the final image counts; progressive partial images go to callbacks not overridden
        // here, so the bar stays visible until the full picture is set.
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // Hidden on failure as well, so a broken picture does not leave a spinner running.
        holder.progressBar.setVisibility(View.GONE);
    }
}
