/*
 * Attachment kinds, each carrying the MIME text of its file part.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 附件类型; toString() is the MIME type of the uploaded file part.
 */
public enum AttachType {
    JPEG("image/jpeg");

    private String mimeType;

    private AttachType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        // Because toString is overridden, only name() still gives the constant name JPEG.
        return mimeType;
    }
}
