// Stand-in for LiteOrm AssignType: the key is set by the app, or by the database when it is 0.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF, AUTO_INCREMENT
}
