/*
 * Lists a company's positions as a success flag plus entries carrying position and company ids,
 * name, time, salary, location, schooling and experience. All of these are strings with getters
 * only.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of personal/account/getComPosition. */
public class JobComPositionBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String position_id;
        private String company_id;
        private String position_name;
        private String show_time;
        private String salary_name;
        /**
         * Spelled show_loaction here and read through getShow_loaction, while HRBean and
         * MyDeliveryBean use show_location. Keep the two spellings apart when moving data between
         * these beans.
         */
        private String show_loaction;
        private String schooling_name;
        private String work_age_limit_name;

        public String getPosition_id() {
            return position_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getSalary_name() {
            return salary_name;
        }

        public String getShow_loaction() {
            return show_loaction;
        }

        public String getSchooling_name() {
            return schooling_name;
        }

        public String getWork_age_limit_name() {
            return work_age_limit_name;
        }
    }
}
