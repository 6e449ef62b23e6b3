/*
 * Tells the server what an uploaded file is for.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 上传用途, sent as /file/upload purpose.
 */
public enum AttachPurpose {
    AVATAR, CONSULT, NOTE
}
