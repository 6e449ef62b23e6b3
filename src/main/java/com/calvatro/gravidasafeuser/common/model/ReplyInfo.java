/*
 * Holds one reply on top of BaseModel: its content, date, name, head image, phone number, and the
 * noteId and pId it refers to.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.veltenor.lykit.ui2.BaseModel;

public class ReplyInfo extends BaseModel {

    private String content;

    /**
     * Date kept as the raw string.
     */
    private String createDt;

    private String headImg;

    private String name;

    /**
     * A primitive long, so it is 0 until set; nothing here checks it against a note.
     */
    private long noteId;

    /**
     * The accessors for this field are getpId and setpId, keeping the lower-case p.
     */
    private long pId;

    private String phoneNo;

    public String getContent() {
        return content;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public long getNoteId() {
        return noteId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public long getpId() {
        return pId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoteId(long noteId) {
        this.noteId = noteId;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setpId(long pId) {
        this.pId = pId;
    }
}
