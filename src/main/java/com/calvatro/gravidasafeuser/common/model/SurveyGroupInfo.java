/*
 * Groups survey entries under a title and a period for storage and JSON parsing.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.google.gson.annotations.SerializedName;
import com.calvatro.gravidasafeuser.common.enums.PeriodType;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.enums.Relation;

public class SurveyGroupInfo extends GSModel {

    private PeriodType period;

    private String title;

    /**
     * Gson reads this array from the key surveys, tools or guides, so one class serves all three
     * payload shapes; it always writes surveys.
     */
    @SerializedName(value = "surveys", alternate = {"tools", "guides"})
    @Mapping(Relation.OneToMany)
    private SurveyInfo[] surveys;


    public PeriodType getPeriod() {
        return period;
    }

    public SurveyInfo[] getSurveys() {
        return surveys;
    }

    public String getTitle() {
        return title;
    }

    public void setPeriod(PeriodType period) {
        this.period = period;
    }

    public void setSurveys(SurveyInfo[] surveys) {
        this.surveys = surveys;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
