/*
 * Describes a doctor's service offering as an ORM model, carrying display text, a price, an
 * estimate type and two child arrays. Store services and doctors are mapped one-to-many, and
 * StoreServiceInfo points back to this class through a many-to-one field. All state is reached
 * through plain getters and setters with no checks.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.calvatro.gravidasafeuser.common.enums.EstimateType;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.enums.Relation;

public class SlaInfo extends GSModel {

    /**
     * Id of a single doctor, kept alongside doctorName and doctorList; nothing here ties them
     * together.
     */
    private long doctorId;

    private String attendants;

    /**
     * Read through isExpire rather than a get-prefixed getter.
     */
    private boolean expire;

    private String description;

    private String doctorName;

    private String feature;

    private String headImg;

    /**
     * Times and dates such as this one, officeHour, responseTime and endDate are kept as raw
     * strings, with no parsing or format checks.
     */
    private String onlineTime;

    private String officeHour;

    /**
     * Whole-number amount with no range check; defaults to 0 when never set.
     */
    private int money;

    /**
     * Enum-typed, unlike the other descriptive fields, which are strings.
     */
    private EstimateType estimate;

    private int duration;

    private String title;

    private String responseTime;

    private String endDate;

    private String activityName;

    /**
     * Child rows mapped one-to-many; each StoreServiceInfo refers back to its owner in its slaInfo
     * field.
     */
    @Mapping(Relation.OneToMany)
    private StoreServiceInfo[] storeServices;

    @Mapping(Relation.OneToMany)
    private DoctorInfo[] doctorList;

    public String getActivityName() {
        return activityName;
    }

    public String getAttendants() {
        return attendants;
    }

    public String getDescription() {
        return description;
    }

    public long getDoctorId() {
        return doctorId;
    }

    /**
     * Returns the stored array itself, so changes to its elements show up in this model.
     */
    public DoctorInfo[] getDoctorList() {
        return doctorList;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public EstimateType getEstimate() {
        return estimate;
    }

    public String getFeature() {
        return feature;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getMoney() {
        return money;
    }

    public String getOfficeHour() {
        return officeHour;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public StoreServiceInfo[] getStoreServices() {
        return storeServices;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAttendants(String attendants) {
        this.attendants = attendants;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set independently of doctorName and doctorList; the class keeps no consistency between them.
     */
    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Keeps the caller's array without copying it.
     */
    public void setDoctorList(DoctorInfo[] doctorList) {
        this.doctorList = doctorList;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEstimate(EstimateType estimate) {
        this.estimate = estimate;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOfficeHour(String officeHour) {
        this.officeHour = officeHour;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setStoreServices(StoreServiceInfo[] storeServices) {
        this.storeServices = storeServices;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
