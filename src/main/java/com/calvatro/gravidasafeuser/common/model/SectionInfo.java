/*
 * A plain holder whose public fields are set directly by the code that builds the home list; data
 * holds the section's items in display order.
 */
package com.calvatro.gravidasafeuser.common.model;

import java.util.List;

/**
 * One home section, built on the client: type 11 hot topics, 12 guides, 13 survey results, 14
 * tools. more is the header's "more" text; empty hides it.
 */
public class SectionInfo {

    public int type;

    public String title;

    public String more;

    public List<ItemInfo> data;

}
