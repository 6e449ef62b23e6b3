/*
 * A read-only entry of the user's notice list: title, body text, creation time and an optional
 * link, all held as strings with no parsing here.
 */
package com.calvatro.gravidasafeuser.common.model;

/**
 * One notice of the user. createDate is yyyy-MM-dd HH:mm:ss; an empty url means there is no
 * page to open.
 */
public class MyNoticeInfo {

    private String title;

    private String content;

    /**
     * Kept as text, so any date comparison or arithmetic must parse it first.
     */
    private String createDate;

    private String url;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
