/*
 * Shows a banner of images built from image paths passed in the fragment arguments, with an
 * optional title for each image. onInitData reads the arguments and picks the layout with or
 * without titles. onInitView sizes the banner, builds one image view per path through
 * createImageView and hands them to the banner. Each image view carries its position as a tag,
 * which BannerItemClickListener reads to report clicks to the listener set through
 * setOnItemClickListener.
 */
package com.veltenor.lykit.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.R;
import com.veltenor.lykit.util.ResourceUtils;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends BaseFragment {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<String> mImagePaths;

    private List<String> mTitles;

    private boolean mNeedTitle;

    /**
     * Drawable resource used for both the placeholder and the failure image,
     * R.drawable.pagefailed_bg unless the arguments give another.
     */
    private int mDefaultIcon;

    /**
     * Size in pixels, or MATCH_PARENT when the arguments give none; mHeight below follows the same
     * rule.
     */
    private int mWidth;

    private int mHeight;

    /**
     * Package-private so BannerItemClickListener can read it at click time; while it is null,
     * clicks are ignored.
     */
    OnItemClickListener mItemClickListener;

    /**
     * The placeholder and failure images are centred inside the view, while a loaded image is
     * stretched to fill it (FIT_XY).
     */
    private View createImageView(String imagePath, int position) {
        SimpleDraweeView imageView = new SimpleDraweeView(getContext());

        imageView.setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                .setPlaceholderImage(ResourceUtils.getDrawable(getContext(), mDefaultIcon), ScalingUtils.ScaleType.CENTER_INSIDE)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setFailureImage(ResourceUtils.getDrawable(getContext(), mDefaultIcon), ScalingUtils.ScaleType.CENTER_INSIDE)
                .build());
        imageView.setTag(position);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // MATCH_PARENT is swapped for the full screen size in pixels, e.g. the default width on a
        // 1080-pixel-wide screen gives 1080. Any other value, WRAP_CONTENT included, is used as
        // given.
        int width = mWidth == ViewGroup.LayoutParams.MATCH_PARENT ? displayMetrics.widthPixels : mWidth;
        int height = mHeight == ViewGroup.LayoutParams.MATCH_PARENT ? displayMetrics.heightPixels : mHeight;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        imageView.setLayoutParams(params);
        imageView.setImageURI(UriUtil.parseUriOrNull(imagePath));
        imageView.setOnClickListener(new BannerItemClickListener(this));
        return imageView;
    }

    /**
     * The layout has to be chosen here because the title and no-title banners use different layout
     * files.
     */
    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        if (getArguments() != null) {
            mNeedTitle = getArguments().getBoolean("ArgNeedTitle", false);
            if (mNeedTitle) {
                mTitles = getArguments().getStringArrayList("ArgTitleList");
                setContentView(R.layout.fragment_banner_with_title);
            } else {
                setContentView(R.layout.fragment_banner);
            }

            mImagePaths = getArguments().getStringArrayList("ArgImagePathList");
            mDefaultIcon = getArguments().getInt("ArgDefaultIcon", R.drawable.pagefailed_bg);
            mWidth = getArguments().getInt("ArgWidth", ViewGroup.LayoutParams.MATCH_PARENT);
            mHeight = getArguments().getInt("ArgHeight", ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onInitView(View container) {
        super.onInitView(container);

        BGABanner banner = (BGABanner) container.findViewById(R.id.banner);
        // The banner itself takes the raw values, so MATCH_PARENT stays MATCH_PARENT here, unlike
        // the child images, which resolve it to screen pixels.
        banner.getLayoutParams().width = mWidth;
        banner.getLayoutParams().height = mHeight;

        if (ListUtils.getSize(mImagePaths) >= 3) {
            // Switch on auto-play when there are three or more images
            banner.setAutoPlayAble(true);
        }
        // A null or empty path list adds no views, and the banner gets no data.
        if (!ListUtils.isEmpty(mImagePaths)) {
            List<View> views = new ArrayList<>();
            // The loop index becomes the view's tag and later the position reported on click, e.g.
            // the third path reports 2.
            for (int i = 0; i < mImagePaths.size(); i++) {
                views.add(createImageView(mImagePaths.get(i), i));
            }
            // With titles, mTitles is passed as read, which is null if the title list argument
            // was absent.
            banner.setData(views, null, mNeedTitle ? mTitles : null);
        }
    }

    /**
     * Replaces any earlier listener. Since the click handler reads the field on each click, it can
     * be set before or after the views are built.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
