/*
 * A plain serializable banner record, with a helper that gathers the image URLs of a list of
 * banners.
 */
package com.calvatro.gravidasafeuser.common.model;

import cn.trinea.android.common.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable directly, so any added field must also be serializable or marked
 * transient.
 */
public class Banner implements Serializable {

    private String contentUrl;

    private String imgUrl;

    private String summary;

    private String title;

    /**
     * Returns a new list of each banner's imgUrl in input order. Null or empty input gives an
     * empty list, and a null imgUrl is added as null.
     */
    public static ArrayList<String> imagePaths(List<Banner> banners) {
        ArrayList<String> paths = new ArrayList<String>(0);

        if (!ListUtils.isEmpty(banners)) {
            for (Banner banner : banners) {
                paths.add(banner.getImgUrl());
            }
        }

        return paths;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
