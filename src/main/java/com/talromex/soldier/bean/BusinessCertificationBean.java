/*
 * Holds the outcome of a submit step as a success flag, msg and cmd, with no payload.
 */
package com.talromex.soldier.bean;

/** Reply of setAuthentication and changePhone. */
public class BusinessCertificationBean {
    private boolean success;
    private String msg;
    private String cmd;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCmd() {
        return cmd;
    }
}
