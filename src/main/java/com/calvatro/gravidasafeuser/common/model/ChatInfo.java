/*
 * Holds one chat message record on top of GSModel: its content, direction and media type, the
 * counseling and gravida ids, and the doctor and group display details. Values are stored exactly
 * as set. Numeric ids read 0 and object fields read null until set.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.calvatro.gravidasafeuser.common.enums.Direction;
import com.calvatro.gravidasafeuser.common.enums.MediaType;

public class ChatInfo extends GSModel {

    private String content;

    private long counselingId;

    /**
     * Creation time kept as the raw string received; nothing here parses it.
     */
    private String createDate;

    /**
     * An enum field that is null until set, so code switching on it must handle null.
     */
    private Direction direction;

    /**
     * Doctor id, name and image are three separate fields; setting one does not update the others.
     */
    private long doctorId;

    private String doctorImg;

    private String doctorName;

    private long gravidaId;

    /**
     * The group image and nickname sit next to the doctor fields; nothing here chooses between the
     * two sets.
     */
    private String groupHeadImg;

    private String groupNickname;

    private MediaType mediaType;

    public String getContent() {
        return content;
    }

    public long getCounselingId() {
        return counselingId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Direction getDirection() {
        return direction;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public long getGravidaId() {
        return gravidaId;
    }

    public String getGroupHeadImg() {
        return groupHeadImg;
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCounselingId(long counselingId) {
        this.counselingId = counselingId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setGravidaId(long gravidaId) {
        this.gravidaId = gravidaId;
    }

    public void setGroupHeadImg(String groupHeadImg) {
        this.groupHeadImg = groupHeadImg;
    }

    public void setGroupNickname(String groupNickname) {
        this.groupNickname = groupNickname;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
