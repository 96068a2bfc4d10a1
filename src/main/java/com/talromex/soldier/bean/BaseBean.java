/*
 * Carries the common reply envelope with no payload: a success flag, text under msg or message,
 * and a cmd string. Subclasses inherit it read-only.
 */
package com.talromex.soldier.bean;

/** Plain reply: success flag, message and cmd. */
public class BaseBean {
    private boolean success;
    private String msg;
    private String message;
    private String cmd;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public String getCmd() {
        return cmd;
    }
}
