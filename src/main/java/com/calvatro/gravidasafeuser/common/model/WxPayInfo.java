/*
 * Holds the seven strings the server returns for starting a WeChat payment, each read back by its
 * getter with no checks.
 */
package com.calvatro.gravidasafeuser.common.model;

/**
 * WeChat pay parameters from the server, copied as they are into a PayReq. extend is the
 * package value.
 */
public class WxPayInfo {

    private String appid;

    private String partnerid;

    private String prepayid;

    private String extend;

    private String noncestr;

    /**
     * Kept as the string received; it is never parsed or converted here.
     */
    private String timestamp;

    /**
     * The server computes this over the other fields, so changing any of them before use makes it
     * invalid.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getExtend() {
        return extend;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
