/*
 * An immutable pair of id and type. NOTE and ARTICLE are the two type codes declared here, but the
 * constructor accepts any string.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.veltenor.lykit.ui2.SerializableObject;

public class FavorInfo extends SerializableObject {

    public static final String NOTE = "1";

    public static final String ARTICLE = "2";

    public final long id;

    public final String type;

    public FavorInfo(long id, String type) {
        this.id = id;
        this.type = type;
    }

}
