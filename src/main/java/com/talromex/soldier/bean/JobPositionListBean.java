/*
 * Adds a success flag and two separate text fields, msg and message, to the inherited position
 * list. Callers must pick whichever of the two is set.
 */
package com.talromex.soldier.bean;

/** Reply of personal/home/getHotPositionList, personal/home/getPositionList and personal/position/getPositionLists. */
public class JobPositionListBean extends JobHomeListBean {
    private boolean success;
    private String msg;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
