/*
 * Holds a business-licence authentication record behind a success flag, message and cmd. The
 * record has the licence image, operator, licence date, rejection reason, and audit and add times.
 * Every value, dates included, is a string, so any parsing or formatting is left to the caller.
 * Nothing here sets the fields, so they stay null or false unless a mapper fills them.
 */
package com.talromex.soldier.bean;

/** Reply of company/authentication/getAuthInfo. */
public class AuthInfobean {
    private boolean success;
    private String message;
    private String cmd;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getCmd() {
        return cmd;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String business_license_img;
        private String operator;
        private String business_license_date;
        private String reject_why;
        private String audit_time;
        private String add_time;

        public String getBusiness_license_img() {
            return business_license_img;
        }

        public String getOperator() {
            return operator;
        }

        public String getBusiness_license_date() {
            return business_license_date;
        }

        public String getReject_why() {
            return reject_why;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
