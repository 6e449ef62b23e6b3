/*
 * A pushed link with a title, text and page address, kept in a local table. Unlike GSModel beans,
 * its key is generated by the database, not taken from the server.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.veltenor.lykit.ui2.SerializableObject;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/**
 * Link push record stored through the LiteOrm annotations on id. An empty url means there is no
 * page to open.
 */
public class GetuiLink extends SerializableObject {

    /**
     * Auto-increment primary key: the database assigns it on insert, so the order of ids is the
     * order of arrival.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;

    private String title;

    private String content;

    private String url;

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
