/*
 * Holds a keyword with its id, and can turn a list of these into plain keyword strings.
 */
package com.calvatro.gravidasafeuser.common.model;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui2.SerializableObject;

import java.util.ArrayList;
import java.util.List;

public class HotWordInfo extends SerializableObject {

    private long id;

    private String keyword;

    /**
     * Sizes the result to the input size, which ListUtils.getSize reports as 0 for null. Keywords
     * keep input order, and null keywords stay null.
     */
    public static ArrayList<String> wordList(List<HotWordInfo> words) {
        ArrayList<String> list = new ArrayList<String>(ListUtils.getSize(words));

        if (!ListUtils.isEmpty(words)) {
            for (HotWordInfo word : words) {
                list.add(word.getKeyword());
            }
        }

        return list;
    }

    public long getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
