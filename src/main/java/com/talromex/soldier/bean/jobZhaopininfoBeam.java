/*
 * Holds one position reply: a success flag and a single DataBean that joins position details, the
 * contact user's fields and the company's fields in one flat object. Every field is a string
 * except welfare_name, a list of strings; there are getters only, no setters. Flags such as
 * position_status, is_deliver and is_book are strings too, so callers compare text rather than
 * booleans.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of personal/position/getPositionInfo. */
public class jobZhaopininfoBeam {
    private boolean success;
    /**
     * Null when the reply lacks data; check before reading any field.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String company_id;
        private String position_id;
        private String position_name;
        private String position_status;
        /**
         * is_deliver and is_book are strings, so a check against them is a string comparison and
         * must allow for null; calling equals on a null field throws.
         */
        private String is_deliver;
        private String is_book;
        /**
         * show_time is a string; no date handling happens here.
         */
        private String show_time;
        private String salary_name;
        private String schooling_name;
        private String work_age_limit_name;
        private String rank_name;
        /**
         * The only list field; null when the key is absent, so joining or counting it needs a
         * check.
         */
        private List<String> welfare_name;
        private String responsibility;
        private String job_specification;
        /**
         * hr_user_id, user_pic, user_name and user_position form a group separate from the company
         * fields below.
         */
        private String hr_user_id;
        private String user_pic;
        private String user_name;
        private String user_position;
        private String company_name;
        private String company_logo;
        private String company_type_name;
        private String person_num_name;
        private String company_sector_name;
        private String show_loaction;
        /**
         * Latitude and longitude are strings; Double.parseDouble throws NumberFormatException on
         * non-numeric text and NullPointerException on null, so both cases need handling before
         * numeric use.
         */
        private String company_latitude;
        private String company_longitude;

        public String getCompany_id() {
            return company_id;
        }

        public String getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getPosition_status() {
            return position_status;
        }

        public String getIs_deliver() {
            return is_deliver;
        }

        public String getIs_book() {
            return is_book;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getSalary_name() {
            return salary_name;
        }

        public String getSchooling_name() {
            return schooling_name;
        }

        public String getWork_age_limit_name() {
            return work_age_limit_name;
        }

        public String getRank_name() {
            return rank_name;
        }

        public List<String> getWelfare_name() {
            return welfare_name;
        }

        public String getResponsibility() {
            return responsibility;
        }

        public String getJob_specification() {
            return job_specification;
        }

        public String getHr_user_id() {
            return hr_user_id;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_position() {
            return user_position;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }

        public String getPerson_num_name() {
            return person_num_name;
        }

        public String getCompany_sector_name() {
            return company_sector_name;
        }

        public String getShow_loaction() {
            return show_loaction;
        }

        public String getCompany_latitude() {
            return company_latitude;
        }

        public String getCompany_longitude() {
            return company_longitude;
        }
    }
}
