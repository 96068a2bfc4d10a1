/*
 * Holds a list of dated entries, each with text content and a date string, behind a success flag
 * and cmd. Its entries have the same shape as CompanyDynamicBean's, but the types are separate, so
 * one cannot stand in for the other.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of company/dynamic/getDynamicList. */
public class DynamicListBeans {
    private boolean success;
    private String cmd;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getCmd() {
        return cmd;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String dynamic_content;
        private String dynamic_date;

        public String getDynamic_content() {
            return dynamic_content;
        }

        public String getDynamic_date() {
            return dynamic_date;
        }
    }
}
