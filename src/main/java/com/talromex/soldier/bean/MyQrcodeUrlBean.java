package com.talromex.soldier.bean;

/** Reply of common/myQrcodeUrl: data is the invitation link. */
public class MyQrcodeUrlBean {
    private boolean success;
    private String message;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
