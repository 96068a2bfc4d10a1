/*
 * Carries a success flag and a cmd string, both at their Java defaults (false, null) unless set
 * from outside.
 */
package com.talromex.soldier.bean;

/** Reply of company/resume/passInterview and company/resume/noResume. */
public class InappropriateBean {
    private boolean success;
    private String cmd;

    public boolean isSuccess() {
        return success;
    }

    public String getCmd() {
        return cmd;
    }
}
