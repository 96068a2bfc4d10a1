package com.talromex.soldier.bean;

import java.util.List;

/** Reply of personal/home/getHotPositionList, personal/home/getPositionList and personal/position/getPositionLists. */
public class JobPositionListBean {
    private boolean success;
    private String msg;
    private String message;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String position_id;
        private String company_id;
        private String company_logo;
        private String position_name;
        private String salary_name;
        private String show_time;
        private String company_name;
        private String company_type_name;
        private String show_loaction;
        private String schooling_name;
        private String work_age_limit_name;
        private String rank_name;

        public String getPosition_id() {
            return position_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getSalary_name() {
            return salary_name;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_type_name() {
            return company_type_name;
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

        public String getRank_name() {
            return rank_name;
        }
    }
}
