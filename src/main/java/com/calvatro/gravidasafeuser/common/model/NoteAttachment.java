/*
 * Links a content URL to a target id, on top of BaseModel.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.veltenor.lykit.ui2.BaseModel;

public class NoteAttachment extends BaseModel {

    private String contentUrl;

    /**
     * A primitive long, so it reads 0 until set.
     */
    private long targetId;

    public String getContentUrl() {
        return contentUrl;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }
}
