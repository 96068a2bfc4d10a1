/*
 * Holds the state of an identity check behind a success flag and message: a status, submit and
 * pass times, and a refusal reason. The status is a string rather than a number, so comparisons
 * are by text. The times and reason are strings as well and stay null until filled.
 */
package com.talromex.soldier.bean;

/** Reply of identity_card/getCheckStatus. */
public class CertificationProgressBean {
    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String card_status;
        private String card_submit_time;
        private String card_pass_time;
        private String card_refuse_reason;

        public String getCard_status() {
            return card_status;
        }

        public String getCard_submit_time() {
            return card_submit_time;
        }

        public String getCard_pass_time() {
            return card_pass_time;
        }

        public String getCard_refuse_reason() {
            return card_refuse_reason;
        }
    }
}
