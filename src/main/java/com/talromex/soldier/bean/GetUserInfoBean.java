/*
 * Wraps a success flag, a message and a nested user record with a name and a picture reference.
 * data is null unless populated, so check it before reading the record.
 */
package com.talromex.soldier.bean;

/** Reply of common/getUserInfoByPhone. */
public class GetUserInfoBean {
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
        private String userName;
        private String userPic;

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
