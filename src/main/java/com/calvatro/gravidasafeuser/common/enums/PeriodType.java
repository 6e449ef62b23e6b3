/*
 * Pregnancy stages a survey group can apply to.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 孕期阶段 of a survey group; ALL matches every period.
 */
public enum PeriodType {
    ALL, EARLY, MEDIUM, LASTER, AFTER
}
