/*
 * Lists the user's job deliveries as a success flag, a message and entries. Each entry combines a
 * delivery id with company and position details, a position status, salary and several timestamps.
 * The inner type is named DataEntity, and all its fields are strings with getters only.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of personal/account/getMyDeliverList. */
public class MyDeliveryBean {
    private boolean success;
    private String message;
    private List<DataEntity> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String deliver_id;
        private String company_logo;
        private String position_name;
        private String company_name;
        private String company_type_name;
        /**
         * Spelled show_location here, unlike show_loaction in JobComPositionBean and
         * JobHomeListBean.
         */
        private String show_location;
        private String schooling_name;
        private String work_age_limit_name;
        /**
         * position_status is text, and this class does not map it to any state.
         */
        private String position_status;
        private String salary_name;
        private String show_time;
        /**
         * add_time, look_time, get_time and refuse_time are separate strings, each null until set.
         * Which of them are filled depends on the reply, not on this class.
         */
        private String add_time;
        private String look_time;
        private String get_time;
        private String refuse_time;

        public String getDeliver_id() {
            return deliver_id;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }

        public String getShow_location() {
            return show_location;
        }

        public String getSchooling_name() {
            return schooling_name;
        }

        public String getWork_age_limit_name() {
            return work_age_limit_name;
        }

        public String getPosition_status() {
            return position_status;
        }

        public String getSalary_name() {
            return salary_name;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getLook_time() {
            return look_time;
        }

        public String getGet_time() {
            return get_time;
        }

        public String getRefuse_time() {
            return refuse_time;
        }
    }
}
