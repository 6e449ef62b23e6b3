/*
 * Holds one counseling record on top of GSModel: content, creation date, doctor and gravida ids,
 * an expiry flag, a type and three sla fields. Every accessor stores or returns its field
 * unchanged.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.calvatro.gravidasafeuser.common.enums.CounSelingType;

public class CounselingInfo extends GSModel {

    private String content;

    private String createDate;

    private long doctorId;

    /**
     * isExpire reads false until setExpire(true) is called.
     */
    private boolean expire;

    private long gravidaId;

    /**
     * slaId, slaImg and slaTitle are set separately; nothing here keeps them in step.
     */
    private long slaId;

    private String slaImg;

    private String slaTitle;

    /**
     * Null until setType is called, so code switching on it must guard against null.
     */
    private CounSelingType type;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public long getGravidaId() {
        return gravidaId;
    }

    public long getSlaId() {
        return slaId;
    }

    public String getSlaImg() {
        return slaImg;
    }

    public String getSlaTitle() {
        return slaTitle;
    }

    public CounSelingType getType() {
        return type;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public void setGravidaId(long gravidaId) {
        this.gravidaId = gravidaId;
    }

    public void setSlaId(long slaId) {
        this.slaId = slaId;
    }

    public void setSlaImg(String slaImg) {
        this.slaImg = slaImg;
    }

    public void setSlaTitle(String slaTitle) {
        this.slaTitle = slaTitle;
    }

    public void setType(CounSelingType type) {
        this.type = type;
    }
}
