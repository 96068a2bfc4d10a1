/*
 * Holds a reply with only a success flag and a msg string, both read-only.
 */
package com.talromex.soldier.bean;

/** Reply of common/setUserType. */
public class UserTypeBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
