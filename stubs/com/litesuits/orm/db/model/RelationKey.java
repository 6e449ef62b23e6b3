// Stand-in for LiteOrm RelationKey: one row of a relation (two keys).
package com.litesuits.orm.db.model;

public class RelationKey {
    public String key1;
    public String key2;
}
