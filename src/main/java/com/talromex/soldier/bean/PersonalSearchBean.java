package com.talromex.soldier.bean;

import java.util.List;

/** Reply of personal/search/getSearchList: positions as in JobHomeListBean, with their count. */
public class PersonalSearchBean {
    private int count;
    private List<DataEntity> data;

    public int getCount() {
        return count;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends JobHomeListBean.DataBean {
    }
}
