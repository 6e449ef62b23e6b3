/*
 * Stores one chat event record with its content, an int type, and sender, counseling, gravida and
 * sla ids. The annotation on id lets LiteOrm store it as a table row.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.veltenor.lykit.ui2.SerializableObject;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

public class GetuiChat extends SerializableObject {

    /**
     * Int codes for the type field. The field itself is a plain int, so values other than these
     * three are not rejected.
     */
    public static final class Type {

        public static final int CHAT = 1;

        public static final int CLOSE = 2;

        public static final int SURVEY = 3;

    }

    private String content;

    private long counselingId;

    private long gravidaId;

    /**
     * With AUTO_INCREMENT, LiteOrm assigns this id on insert, so a new object can leave it at 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;

    private long senderId;

    private long slaId;

    private int type;

    public String getContent() {
        return content;
    }

    public long getCounselingId() {
        return counselingId;
    }

    public long getGravidaId() {
        return gravidaId;
    }

    public long getId() {
        return id;
    }

    public long getSenderId() {
        return senderId;
    }

    public long getSlaId() {
        return slaId;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCounselingId(long counselingId) {
        this.counselingId = counselingId;
    }

    public void setGravidaId(long gravidaId) {
        this.gravidaId = gravidaId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setSlaId(long slaId) {
        this.slaId = slaId;
    }

    public void setType(int type) {
        this.type = type;
    }

}
