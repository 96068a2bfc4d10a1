/*
 * Holds a search reply as a list of DataBean rows, each a set of strings read through getters.
 * There is no success flag, so a failed call and an empty result both show up only through
 * getData().
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of company/search/getSearchList. */
public class SearchBean {
    /**
     * Null when the key is absent, which differs from an empty list; check both before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String photo;
        private String name;
        private String work_time;
        private String education;
        private String address;
        private String resume_sector;
        /**
         * Stored as a string, so sorting or comparing by it needs parsing first.
         */
        private String resume_money;
        private String show_time;
        private String card_index;
        private String rank;

        public String getUser_id() {
            return user_id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getEducation() {
            return education;
        }

        public String getAddress() {
            return address;
        }

        public String getResume_sector() {
            return resume_sector;
        }

        public String getResume_money() {
            return resume_money;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getCard_index() {
            return card_index;
        }

        public String getRank() {
            return rank;
        }
    }
}
