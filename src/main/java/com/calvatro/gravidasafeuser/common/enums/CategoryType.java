/*
 * Selects which of the four category trees the server returns.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 分类树类型, sent as /category type.
 */
public enum CategoryType {
    CLASSROOM, DOCTOR, HOSPITAL, STORE
}
