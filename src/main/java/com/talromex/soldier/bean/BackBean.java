/*
 * Holds a success flag, message and the back-side end date with its date type. Both are strings,
 * so callers parse them.
 */
package com.talromex.soldier.bean;

/** Recognition reply for the back of an ID card. */
public class BackBean {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String end_date;
        private String end_date_type;

        public String getEnd_date() {
            return end_date;
        }

        public String getEnd_date_type() {
            return end_date_type;
        }
    }
}
