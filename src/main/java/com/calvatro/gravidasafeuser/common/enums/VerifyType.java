/*
 * Says what an SMS verification code is requested for.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 短信验证码用途, sent as /sms/send purpose.
 */
public enum VerifyType {
    REGISTER, RESET
}
