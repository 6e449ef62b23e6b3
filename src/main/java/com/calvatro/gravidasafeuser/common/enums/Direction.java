/*
 * Marks which side wrote a chat message, user or doctor.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 聊天方向: GRAVIDA2DOCTOR is sent by the user, DOCTOR2GRAVIDA by the doctor.
 */
public enum Direction {
    GRAVIDA2DOCTOR, DOCTOR2GRAVIDA
}
