/*
 * Immutable holder for the text, image and links of a shareable item; all five fields are set once
 * in the constructor and read directly.
 */
package com.calvatro.gravidasafeuser.common.model;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    public final String title;

    public final String content;

    public final String img;

    public final String url;

    public final String shareUrl;

    public ShareInfo(String title, String content, String img, String url, String shareUrl) {
        this.title = title;
        this.content = content;
        this.img = img;
        this.url = url;
        this.shareUrl = shareUrl;
    }

}
