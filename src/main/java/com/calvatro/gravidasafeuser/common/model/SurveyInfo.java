/*
 * A read-only survey entry with a title, text, web page, image, assessment colour and an infection
 * flag; its id and table storage come from GSModel.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.calvatro.gravidasafeuser.common.enums.AssessType;

/**
 * One survey, tool or guide of a SurveyGroupInfo. assess is null until the survey was taken.
 */
public class SurveyInfo extends GSModel {

    private String title;

    private String content;

    /**
     * The survey's web page.
     */
    private String url;

    private String imgUrl;

    /**
     * Callers must test for null before switching on it, because a switch on a null enum throws
     * NullPointerException.
     */
    private AssessType assess;

    private boolean infection;

    public AssessType getAssess() {
        return assess;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInfection() {
        return infection;
    }
}
