/*
 * Holds one note on top of BaseModel: its text, name and head image, creation date, image,
 * attachment list, four int flags and three counters. Every accessor stores or returns its field
 * unchanged.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.veltenor.lykit.ui2.BaseModel;

import java.util.List;

public class NoteInfo extends BaseModel {

    private String content;

    /**
     * Kept separately from content and imgUrl; nothing here derives one from another.
     */
    private String contentUrl;

    /**
     * Date kept as the raw string received.
     */
    private String createDt;

    /**
     * The four flags are raw ints with no boolean helper here, unlike DoctorInfo.isFollowed, so
     * callers compare the values themselves.
     */
    private int doctorFlag;

    private int goodFlag;

    private String headImg;

    private int hotFlag;

    private String imgUrl;

    /**
     * Null until setList is called. getList returns this same list, so changes made through it
     * change the note.
     */
    private List<NoteAttachment> list;

    private String name;

    /**
     * The counters are plain ints that read 0 until set; nothing here increments them.
     */
    private int replyCount;

    private String title;

    private int topFlag;

    private int visitCount;

    private int zanCount;

    public String getContent() {
        return content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreateDt() {
        return createDt;
    }

    public int getDoctorFlag() {
        return doctorFlag;
    }

    public int getGoodFlag() {
        return goodFlag;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getHotFlag() {
        return hotFlag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<NoteAttachment> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getTitle() {
        return title;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setDoctorFlag(int doctorFlag) {
        this.doctorFlag = doctorFlag;
    }

    public void setGoodFlag(int goodFlag) {
        this.goodFlag = goodFlag;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHotFlag(int hotFlag) {
        this.hotFlag = hotFlag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setList(List<NoteAttachment> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }
}
