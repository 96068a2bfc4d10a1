/*
 * Holds a success flag, msg and cmd only. It has no message field and is a separate type from
 * BaseBean.
 */
package com.talromex.soldier.bean;

/** Reply of company/account/setComBaseInfo. */
public class BaseInfoBean {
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
