package com.talromex.soldier.bean;

/** Reply of personal/home/appIndex: the company home's banners and news, plus newList. */
public class JobHomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends HomeAppIndexBean.DataBean {
        private String newList;

        public String getNewList() {
            return newList;
        }
    }
}
