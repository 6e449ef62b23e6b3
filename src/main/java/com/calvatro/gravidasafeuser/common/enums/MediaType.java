/*
 * Tells how a chat message's content string is to be read.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 聊天内容类型: text, picture URL, or a JSON link {title,url}.
 */
public enum MediaType {
    TEXT, PICTURE, URL
}
