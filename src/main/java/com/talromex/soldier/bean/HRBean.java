/*
 * Describes one HR contact (name, photo, job title, company) together with the positions they
 * post. The outer object only wraps the nested record. Each position in the list carries
 * ready-made strings for location, schooling, experience, salary and time.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of personal/position/getHRInfo: an HR and their positions. */
public class HRBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_name;
        private String user_photo;
        private String user_position;
        private String company_name;
        /**
         * Null unless populated, so guard for null as well as for an empty list before iterating.
         */
        private List<ListBean> list;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getUser_position() {
            return user_position;
        }

        public String getCompany_name() {
            return company_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String position_name;
            private String show_location;
            private String schooling_name;
            private String work_age_limit_name;
            private String salary_name;
            /**
             * show_time is a plain string, and no date parsing happens in this class.
             */
            private String show_time;

            public String getPosition_name() {
                return position_name;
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

            public String getSalary_name() {
                return salary_name;
            }

            public String getShow_time() {
                return show_time;
            }
        }
    }
}
