// Stand-in for LiteOrm Relation: the kinds of @Mapping the app declares.
package com.litesuits.orm.db.enums;

public enum Relation {
    OneToMany, ManyToOne
}
