/*
 * Holds one reply as read-only data: a success flag, a cmd string and a list of DataBean rows,
 * each row a set of string fields with getters only. Nothing in the class sets a field, so values
 * come only from whatever fills the object by reflection, and any key missing from the reply
 * leaves its field at the Java default.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of company/recruit/getRecruitList. */
public class RecruitListBean {
    /**
     * Defaults to false when the key is absent, so a reply without it reads as a failure.
     */
    private boolean success;
    private String cmd;
    /**
     * Null, not empty, when the reply carries no data, so iterating it without a check throws.
     */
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
        private String user_id;
        private String photo;
        private String name;
        private String card_index;
        private String rank;
        private String work_time_name;
        private String education_time;
        private String resume_loaction;
        private String resume_money_name;
        private String show_time;
        private String resume_name;

        public String getUser_id() {
            return user_id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getCard_index() {
            return card_index;
        }

        public String getRank() {
            return rank;
        }

        public String getWork_time_name() {
            return work_time_name;
        }

        public String getEducation_time() {
            return education_time;
        }

        public String getResume_loaction() {
            return resume_loaction;
        }

        public String getResume_money_name() {
            return resume_money_name;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getResume_name() {
            return resume_name;
        }
    }
}
