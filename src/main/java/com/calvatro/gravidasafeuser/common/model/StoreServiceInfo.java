/*
 * Describes one store service with text, an image link, a price and an estimate type, persisted
 * through the ORM as a child of an SlaInfo. The slaInfo field is the many-to-one side of SlaInfo's
 * storeServices array.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.calvatro.gravidasafeuser.common.enums.EstimateType;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.enums.Relation;

public class StoreServiceInfo extends GSModel {

    private String categoryName;

    private String description;

    private String summary;

    /**
     * Kept as a raw string; no URL validation happens here.
     */
    private String imgUrl;

    private EstimateType estimate;

    /**
     * Plain int with no range check; defaults to 0 when never set.
     */
    private int money;

    private String title;

    /**
     * Back-reference to the owning SlaInfo; setting it does not add this object to that SlaInfo's
     * storeServices array.
     */
    @Mapping(Relation.ManyToOne)
    private SlaInfo slaInfo;

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public EstimateType getEstimate() {
        return estimate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMoney() {
        return money;
    }

    public SlaInfo getSlaInfo() {
        return slaInfo;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstimate(EstimateType estimate) {
        this.estimate = estimate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setSlaInfo(SlaInfo slaInfo) {
        this.slaInfo = slaInfo;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
