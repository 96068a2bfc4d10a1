/*
 * Holds one settings reply: success, message and a DataBean with two string fields, all read-only.
 */
package com.talromex.soldier.bean;

/** Reply of common/getSet. */
public class SettingBean {
    private boolean success;
    private String message;
    /**
     * Null when the reply has no data, so check it before reading phone or wechat_openid.
     */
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
        private String phone;
        private String wechat_openid;

        public String getPhone() {
            return phone;
        }

        public String getWechat_openid() {
            return wechat_openid;
        }
    }
}
