/*
 * Holds one hot-topic entry on top of BaseModel as five strings: content URL, creation date, image
 * URL, summary and title. Each setter stores its argument unchanged and each getter returns it, so
 * null stays null.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.veltenor.lykit.ui2.BaseModel;

public class HotTopic extends BaseModel {

    private String contentUrl;

    /**
     * Date kept as the raw string; nothing here parses it.
     */
    private String createDt;

    private String imgUrl;

    private String summary;

    private String title;

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreateDt() {
        return createDt;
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

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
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
