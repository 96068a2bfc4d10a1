/*
 * Carries only a success flag, which reads false unless it is set from outside.
 */
package com.talromex.soldier.bean;

/** Reply of common/addFeedBack. */
public class FeedbackBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
