package com.talromex.soldier.bean;

import java.util.List;

/** Search history reply: the saved search texts. */
public class HistoryBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
