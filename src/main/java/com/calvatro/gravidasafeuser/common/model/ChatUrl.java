/*
 * Holds the title and page address of a link shared in a chat message, exposed only through
 * getters.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.veltenor.lykit.ui2.SerializableObject;

/**
 * The content of a URL chat message, sent as JSON: the link's title and its page.
 */
public class ChatUrl extends SerializableObject {

    private String title;

    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
