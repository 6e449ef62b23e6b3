/*
 * A public-field holder that pairs an untyped object with a display image, title and content.
 */
package com.calvatro.gravidasafeuser.common.model;

public class ItemInfo {

    public Object object;

    public String image;

    public String title;

    public String content;

}
