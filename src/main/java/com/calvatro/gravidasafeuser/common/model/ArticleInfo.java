/*
 * Holds one article's fields as strings, with plain getters and setters on top of BaseModel. No
 * method here parses, validates or derives a value, so each getter returns exactly what was last
 * set, or null if nothing was set.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.veltenor.lykit.ui2.BaseModel;

public class ArticleInfo extends BaseModel {

    private String bannerImg;

    private String categoryCode;

    /**
     * Full text, kept alongside contentUrl; the two are set separately and nothing here keeps them
     * consistent.
     */
    private String content;

    private String contentUrl;

    private String cover;

    /**
     * Date kept as the raw string received; its format is not checked here.
     */
    private String createDt;

    /**
     * Set separately from contentUrl; neither is derived from the other.
     */
    private String shortUrl;

    private String summary;

    private String title;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getContent() {
        return content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
