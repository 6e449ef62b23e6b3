/*
 * A read-only favourite record with display fields: title, remark, image, link and creation time.
 * Equality and hashing use only id, so a reloaded copy whose other fields changed still equals the
 * old one.
 */
package com.calvatro.gravidasafeuser.common.model;

/**
 * One favourite. id is the favourite's own id; targetId and type name what was favoured (type
 * 1 note, 2 article). Two favourites are equal when their ids are equal.
 */
public class CollectInfo {

    private long id;

    private long targetId;

    private int type;

    private String title;

    private String remark;

    private String imgUrl;

    private String url;

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String createDt;

    public String getCreateDt() {
        return createDt;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public long getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CollectInfo && id == ((CollectInfo) o).id);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does; for example, an id of
        // 1L<<32 hashes to 1.
        return (int) (id ^ (id >>> 32));
    }
}
