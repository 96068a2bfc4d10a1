package com.talromex.soldier.bean;

/** Reply of identity_card/uploadCardImage: the stored image path. */
public class IDentityBean {
    private String data;

    public String getData() {
        return data;
    }
}
