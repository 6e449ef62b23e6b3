package com.veltenor.lykit.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ResourceIds;
import com.veltenor.lykit.util.ResourceUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Image banner configured entirely from arguments. The layout, with or without titles, is chosen
 * in onInitData.
 */
public class BannerFragment extends BaseFragment {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<String> mImagePaths;

    private List<String> mTitles;

    private boolean mNeedTitle;

    private int mDefaultIcon;

    private int mWidth;

    private int mHeight;

    OnItemClickListener mItemClickListener;

    private View createImageView(String imagePath, int position) {
        SimpleDraweeView imageView = new SimpleDraweeView(getContext());

        imageView.setHierarchy(new com.facebook.drawee.e.b_2(getResources())
                .a(ResourceUtils.getDrawable2(getContext(), mDefaultIcon), com.facebook.drawee.d.n.a_2.CENTER_INSIDE)
                .a(com.facebook.drawee.d.n.a_2.FIT_XY)
                .c(ResourceUtils.getDrawable2(getContext(), mDefaultIcon), com.facebook.drawee.d.n.a_2.CENTER_INSIDE)
                .s());
        // The position is stored in the tag, and BannerItemClickListener casts it back to Integer.
        imageView.setTag(position);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // -1 (MATCH_PARENT) is replaced by the screen size in pixels, for example 1080 on a
        // 1080-pixel-wide screen. Any other value, including WRAP_CONTENT (-2), is used as is.
        int width = mWidth == -1 ? displayMetrics.widthPixels : mWidth;
        int height = mHeight == -1 ? displayMetrics.heightPixels : mHeight;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        imageView.setLayoutParams(params);
        imageView.setImageURI(com.facebook.c.n.e_2.a(imagePath));
        imageView.setOnClickListener(new BannerItemClickListener(this));
        return imageView;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // Without arguments no layout is set, and the fields keep their defaults: false, null and
        // 0.
        if (getArguments() != null) {
            mNeedTitle = getArguments().getBoolean("ArgNeedTitle", false);
            if (mNeedTitle) {
                mTitles = getArguments().getStringArrayList("ArgTitleList");
                setContentView(ResourceIds.Layouts.fragment_banner_with_title);
            } else {
                setContentView(ResourceIds.Layouts.fragment_banner);
            }

            mImagePaths = getArguments().getStringArrayList("ArgImagePathList");
            mDefaultIcon = getArguments().getInt("ArgDefaultIcon", ResourceIds.Drawables.pagefailed_bg);
            mWidth = getArguments().getInt("ArgWidth", ViewGroup.LayoutParams.MATCH_PARENT);
            mHeight = getArguments().getInt("ArgHeight", ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onInitView(View container) {
        super.onInitView(container);

        BGABanner mBanner = (BGABanner) container.findViewById(ResourceIds.Ids.banner);
        // The banner itself takes the raw values, so -1 means match_parent here, while each image
        // gets the screen size.
        mBanner.getLayoutParams().width = mWidth;
        mBanner.getLayoutParams().height = mHeight;

        if (ListUtils.getSize(mImagePaths) >= 3) {
            // Switch on a private banner flag by reflection when there are three or more images
            try {
                Field field = BGABanner.class.getDeclaredField("g");
                field.setAccessible(true);
                field.setBoolean(mBanner, true);
                mBanner.a();
            } catch (Exception e) {
                // A reflection failure is caught, so setup continues without the flag.
                com.d.a.d_2.b(e.getLocalizedMessage());
            }
        }
        // A null or empty path list adds no views.
        if (!ListUtils.isEmpty(mImagePaths)) {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < mImagePaths.size(); i++) {
                views.add(createImageView(mImagePaths.get(i), i));
            }
            mBanner.setViews(views);
        }

        if (mNeedTitle) {
            // mTitles is passed as read, which is null if the title list argument was absent.
            mBanner.setTips(mTitles);
        }
    }

    /**
     * With no listener set, banner clicks are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
