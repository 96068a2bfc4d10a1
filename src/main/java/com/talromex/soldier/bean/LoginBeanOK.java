/*
 * Wraps a login reply: a success flag, a message and a nested record with a token, a user type and
 * a company index. All three are strings read through getters.
 */
package com.talromex.soldier.bean;

/** Reply of common/login and common/loginByWehatCode. */
public class LoginBeanOK {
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
        private String token;
        /**
         * user_type is a string, so any branch on it compares text rather than numbers.
         */
        private String user_type;
        private String company_index;

        public String getToken() {
            return token;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getCompany_index() {
            return company_index;
        }
    }
}
