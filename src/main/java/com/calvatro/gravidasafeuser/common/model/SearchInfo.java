/*
 * Persists a search term with its timestamp and maps lists of them to plain words.
 */
package com.calvatro.gravidasafeuser.common.model;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui2.SerializableObject;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.util.ArrayList;
import java.util.List;

public class SearchInfo extends SerializableObject {
    /**
     * The word is the primary key, assigned by the app rather than generated.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String word;
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public String getWord() {
        return word;
    }

    /**
     * Keeps input order; null or empty input yields an empty list, not null.
     */
    public static ArrayList<String> wordList(List<SearchInfo> searchList) {
        ArrayList<String> list = new ArrayList<>(0);
        if (!ListUtils.isEmpty(searchList)) {
            for (SearchInfo info : searchList) {
                list.add(info.getWord());
            }
        }
        return list;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
