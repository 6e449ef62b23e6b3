/*
 * Chooses how a consultation is held.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 咨询类型: picture-and-text discussion or phone call.
 */
public enum CounSelingType {
    PIC_TEX, PHONE
}
