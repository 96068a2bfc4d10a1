/*
 * Holds a success flag, msg and cmd, with a bare int as payload. A missing data key leaves it at
 * 0, which reads the same as a real count of zero.
 */
package com.talromex.soldier.bean;

/** Reply of company/account/getComNum: resume views left. */
public class ComCountBean {
    private boolean success;
    private String msg;
    private String cmd;
    private int data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCmd() {
        return cmd;
    }

    public int getData() {
        return data;
    }
}
