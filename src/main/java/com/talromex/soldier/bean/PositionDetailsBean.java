/*
 * Describes one position in full: a success flag, message and cmd, then a nested record. The
 * record holds the position with salary, welfare, schooling, experience and rank, mostly as a raw
 * value beside a _name display field. It also holds duties and requirements, the poster's name,
 * photo and title, and the company's name, logo, type, sector, address and coordinates. Only
 * getters exist, so every field comes from whatever fills the private fields.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of company/position/getPosBaseInfo. */
public class PositionDetailsBean {
    private boolean success;
    private String msg;
    private String cmd;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCmd() {
        return cmd;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String position_id;
        private String position_name;
        private String position_type;
        private String position_type_name;
        /**
         * created_at is a raw string, and no date parsing happens here.
         */
        private String created_at;
        /**
         * salary and salary_name, like schooling, work_age_limit and position_type with their
         * _name fields, are independent strings with no link kept between them.
         */
        private String salary;
        private String salary_name;
        /**
         * welfare is a single string while welfare_name below is a list, so the two differ in type
         * as well as content.
         */
        private String welfare;
        /**
         * Null unless populated, so guard before iterating over the welfare names.
         */
        private List<String> welfare_name;
        private String schooling;
        private String schooling_name;
        private String work_age_limit;
        private String work_age_limit_name;
        private String rank;
        private String responsibility;
        private String job_specification;
        private String photo;
        private String name;
        private String position;
        private String company_name;
        private String company_logo;
        private String company_type;
        private String company_sector;
        private String company_address;
        /**
         * Spelled address_datail, with getAddress_datail matching that spelling.
         */
        private String address_datail;
        /**
         * Unlike the string coordinates in GongsijianJieBean, these are primitive doubles that
         * read 0.0 when unset, so a location of 0.0, 0.0 cannot be told apart from a missing one.
         */
        private double company_latitude;
        private double company_longitude;

        public String getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getPosition_type() {
            return position_type;
        }

        public String getPosition_type_name() {
            return position_type_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getSalary() {
            return salary;
        }

        public String getSalary_name() {
            return salary_name;
        }

        public String getWelfare() {
            return welfare;
        }

        public List<String> getWelfare_name() {
            return welfare_name;
        }

        public String getSchooling() {
            return schooling;
        }

        public String getSchooling_name() {
            return schooling_name;
        }

        public String getWork_age_limit() {
            return work_age_limit;
        }

        public String getWork_age_limit_name() {
            return work_age_limit_name;
        }

        public String getRank() {
            return rank;
        }

        public String getResponsibility() {
            return responsibility;
        }

        public String getJob_specification() {
            return job_specification;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getCompany_sector() {
            return company_sector;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getAddress_datail() {
            return address_datail;
        }

        public double getCompany_latitude() {
            return company_latitude;
        }

        public double getCompany_longitude() {
            return company_longitude;
        }
    }
}
