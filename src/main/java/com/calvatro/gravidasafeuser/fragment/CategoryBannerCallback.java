/*
 * Receives a paged banner reply, stores the banners on the article fragment and swaps in a new
 * BannerFragment built from their image paths. The fragment's banners field and the shown images
 * come from the same list, so a clicked position maps to the right Banner. Each successful reply
 * replaces any earlier banner fragment in R.id.banner.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.api.ApiResponse;
import com.veltenor.lykit.ui.BannerFragment;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.Banner;
import com.calvatro.gravidasafeuser.common.network.PageModel;

/**
 * Builds a BannerFragment from the returned banners and places it in the banner container. Failure
 * leaves the container unchanged.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
class CategoryBannerCallback extends ApiResponseCallback {
    final CategoryArticleFragment fragment;

    CategoryBannerCallback(CategoryArticleFragment fragment) {
        this.fragment = fragment;
    }

    protected void handleBanners(boolean success, String message, PageModel<Banner> pageModel) {
        if (success) {
            // Replaced on every success, so the click listener always indexes into the latest
            // list.
            this.fragment.banners = pageModel.getPageData();
            Bundle bundle = new Bundle();
            // Arguments for the new BannerFragment: the banner image paths and the default icon.
            bundle.putStringArrayList("ArgImagePathList", Banner.imagePaths(this.fragment.banners));
            bundle.putInt("ArgDefaultIcon", R.mipmap.icon_pic);
            // Fragment.instantiate creates it through the no-argument constructor and attaches
            // bundle as its arguments, so the images survive re-creation.
            BannerFragment bannerFragment = (BannerFragment) Fragment.instantiate(
                    this.fragment.getContext(), BannerFragment.class.getName(), bundle);
            // Item clicks go to CategoryArticleFragment, whose banners field is set above so it
            // matches the images shown.
            bannerFragment.setOnItemClickListener(this.fragment);
            // replace removes whatever fragment was in R.id.banner, so repeated loads never stack
            // banners.
            this.fragment.getChildFragmentManager().beginTransaction()
                    .replace(R.id.banner, bannerFragment).commit();
        }
    }

    @Override
    protected void success(boolean success, String message, ApiResponse response) {
        // The cast runs before success is checked, so the response must be a PageModel or null
        // even when the request failed.
        handleBanners(success, message, (PageModel) response);
    }
}
