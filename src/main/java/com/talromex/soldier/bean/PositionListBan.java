/*
 * Lists a company's posted positions: a success flag, a message and entries with id, name, rank,
 * time, salary, company name and type, location, schooling, experience and an int type. Of all the
 * fields in these beans, only type has a setter, so callers can change it after the list is
 * filled.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of company/position/getPositionList. */
public class PositionListBan {
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String position_id;
        private String position_name;
        private String rank;
        private String show_time;
        private String salary;
        private String company_name;
        private String company_type;
        /**
         * The location arrives in a field named localhost and is read through getLocalhost.
         */
        private String localhost;
        private String schooling;
        private String work_age_limit;
        /**
         * Primitive int, so it reads 0 until it is set from the reply or through setType.
         */
        private int type;

        public String getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getRank() {
            return rank;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getSalary() {
            return salary;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getLocalhost() {
            return localhost;
        }

        public String getSchooling() {
            return schooling;
        }

        public String getWork_age_limit() {
            return work_age_limit;
        }

        public int getType() {
            return type;
        }

        /**
         * Stores any int with no range check, e.g. setType(2) simply stores 2 for later reads
         * through getType.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
