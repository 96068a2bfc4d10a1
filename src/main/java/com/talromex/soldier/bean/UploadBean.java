package com.talromex.soldier.bean;

/** Reply of common/uploadCheckImage and common/uploadHeadImage: data is the stored path. */
public class UploadBean {
    private boolean success;
    private String msg;
    private String cmd;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCmd() {
        return cmd;
    }

    public String getData() {
        return data;
    }
}
