/*
 * Holds a doctor's profile on top of GSModel and is Serializable. It stores the follow state as an
 * int and exposes both the raw value and a boolean view.
 */
package com.calvatro.gravidasafeuser.common.model;

import java.io.Serializable;

public class DoctorInfo extends GSModel implements Serializable {

    private int followed;

    private String gradeName;

    private String headImg;

    private String hospitalName;

    private String introduce;

    private String name;

    /**
     * Kept as a free string; no fixed values are checked.
     */
    private String sex;

    public int getFollowed() {
        return followed;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    /**
     * True only when followed is exactly 1; 0, 2 or any other value gives false. setFollowed must
     * therefore store 1 to mark a follow.
     */
    public boolean isFollowed() {
        return followed == 1;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
