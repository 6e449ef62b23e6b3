/*
 * Immutable pair of an int code and a message string, both set once.
 */
package com.calvatro.gravidasafeuser.event;

public class CodedMessage {

    public final int code;
    public final String message;

    public CodedMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
