/*
 * Handles the banner-page response for an ArticleFragment and installs a BannerFragment that shows
 * it. On success it stores the page data on the owner, packs the image paths and a fallback icon
 * into arguments, and puts the new child into R.id.banner with the owner as its item-click
 * listener.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.veltenor.lykit.api.ApiResponseCallback;
import com.veltenor.lykit.ui.BannerFragment;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.Banner;
import com.calvatro.gravidasafeuser.common.network.PageModel;

class BannerCallback extends ApiResponseCallback<PageModel<Banner>> {

    BannerCallback(ArticleFragment fragment) {
        super();
        this.owner = fragment;
    }
    
    protected void handleBanners(boolean success, String error,
            PageModel<Banner> response) {
        // On failure nothing is touched, so the earlier banners and child fragment stay in place.
        if (success) {
            owner.banners = response.getPageData();
            Bundle arguments = new Bundle();
            arguments.putStringArrayList("ArgImagePathList", Banner.imagePaths(owner.banners));
            arguments.putInt("ArgDefaultIcon", R.mipmap.icon_pic);
            BannerFragment fragment = (BannerFragment) Fragment.instantiate(
                    owner.getContext(), BannerFragment.class.getName(), arguments);
            fragment.setOnItemClickListener(owner);
            // replace swaps out whatever child already sits in the container, so a second response
            // does not stack another banner on top.
            owner.getChildFragmentManager().beginTransaction().replace(R.id.banner, fragment).commit();
        }
    }

    @Override
    protected void success(boolean success, String error, PageModel<Banner> t) {
        handleBanners(success, error, t);
    }

    final ArticleFragment owner;
    
}
