/*
 * Holds a success flag, msg and a list of entries with text content and a date string. The list is
 * the data value itself rather than nested in an object, and it stays null unless filled.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of getComDynamicList: a company's news. */
public class CompanyDynamicBean {
    private boolean success;
    private String msg;
    private List<DataEntity> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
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
