package com.talromex.soldier.bean;

/** JSON a web page hands to the app's JS bridge. */
public class H5FeedBackBean {
    private String id;
    private String url;
    private String title;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
