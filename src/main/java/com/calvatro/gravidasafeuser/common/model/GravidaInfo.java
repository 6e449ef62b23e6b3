/*
 * Holds a gravida's profile on top of GSModel: address, birthday, due date, head image, integral,
 * name and stage.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.calvatro.gravidasafeuser.common.enums.Stage;

public class GravidaInfo extends GSModel {

    private String address;

    private String birthday;

    /**
     * Kept as a string. DatumHelper's due-date methods read "yyyy-MM-dd", and any other form makes
     * them return their fallback results.
     */
    private String dueDate;

    private String headImg;

    /**
     * A plain int, 0 until set.
     */
    private int integral;

    private String name;

    /**
     * An enum that is null until set, so a switch on it needs a null guard.
     */
    private Stage stage;

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIntegral() {
        return integral;
    }

    public String getName() {
        return name;
    }

    public Stage getStage() {
        return stage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }
}
