/*
 * Holds one reference entry covering a day range, with height, weight, an image URL, an
 * introduction and an update date, on top of GSModel.
 */
package com.calvatro.gravidasafeuser.common.model;

public class FetalReferenceInfo extends GSModel {

    /**
     * dayStart and dayEnd are stored as given; nothing here checks that dayStart is not after
     * dayEnd.
     */
    private int dayEnd;

    private int dayStart;

    /**
     * Height and weight are plain ints in whatever unit the data supplies; no conversion happens
     * here.
     */
    private int height;

    private String imgUrl;

    private String introduce;

    private String updateDate;

    private int weight;

    public int getDayEnd() {
        return dayEnd;
    }

    public int getDayStart() {
        return dayStart;
    }

    public int getHeight() {
        return height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getWeight() {
        return weight;
    }

    public void setDayEnd(int dayEnd) {
        this.dayEnd = dayEnd;
    }

    public void setDayStart(int dayStart) {
        this.dayStart = dayStart;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
