/*
 * Assessment colours a taken survey can carry; an untaken survey holds null.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 自测评估结果 of a SurveyInfo; the colour of its icon.
 */
public enum AssessType {
    GREEN, YELLOW, ORANGE, RED
}
