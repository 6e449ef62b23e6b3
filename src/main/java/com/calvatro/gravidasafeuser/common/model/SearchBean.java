/*
 * A read-only search hit. Its type is a String here, unlike the int type of CollectInfo, so it
 * must be compared as text.
 */
package com.calvatro.gravidasafeuser.common.model;

/**
 * One search result. type is the favour type ("1" note, "2" article) and typeName its label; an
 * empty cover means no picture.
 */
public class SearchBean {

    private long id;

    private String type;

    private String typeName;

    private String title;

    private String summary;

    /**
     * Test for empty, not only for null, before loading a picture.
     */
    private String cover;

    private String url;

    public String getCover() {
        return cover;
    }

    public long getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrl() {
        return url;
    }
}
