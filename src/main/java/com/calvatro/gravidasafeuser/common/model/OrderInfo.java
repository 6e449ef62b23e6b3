/*
 * Holds one order's appraise value, code, creation date, image, money amount and title on top of
 * GSModel.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.calvatro.gravidasafeuser.common.enums.Appraise;

public class OrderInfo extends GSModel {

    /**
     * An enum that stays null until setAppraise is called.
     */
    private Appraise appraise;

    private String code;

    private String createDate;

    private String imgUrl;

    /**
     * An int amount in the form MoneyHelper.parseMoney takes; it divides by 100 when formatting,
     * so 1999 shows as 19.99.
     */
    private int money;

    private String title;

    public Appraise getAppraise() {
        return appraise;
    }

    public String getCode() {
        return code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public void setAppraise(Appraise appraise) {
        this.appraise = appraise;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
