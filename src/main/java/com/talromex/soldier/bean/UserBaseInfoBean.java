/*
 * Holds one account reply: success, message and a DataBean of nineteen string fields, all read
 * through getters with no setters. Several values come in pairs, such as education with
 * education_name and work_time with work_time_name, and both halves are kept side by side.
 */
package com.talromex.soldier.bean;

/** Reply of personal/account/getUserBaseInfo. */
public class UserBaseInfoBean {
    private boolean success;
    private String message;
    /**
     * Null when the reply has no data, so every field read must go through a check first.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String photo;
        private String name;
        private String nation;
        private String sex;
        /**
         * height is a string, so it needs parsing before any numeric use.
         */
        private String height;
        private String rank;
        private String active_start;
        private String active_end;
        /**
         * born_time is a string and no age is derived from it here.
         */
        private String born_time;
        private String is_marry;
        private String phone;
        /**
         * province, city and district sit beside loaction as separate fields; nothing here keeps
         * them in step.
         */
        private String province;
        private String city;
        private String district;
        private String loaction;
        /**
         * The two halves of each pair are independent fields, so one can be null while the other
         * is set.
         */
        private String education;
        private String education_name;
        private String work_time;
        private String work_time_name;

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getNation() {
            return nation;
        }

        public String getSex() {
            return sex;
        }

        public String getHeight() {
            return height;
        }

        public String getRank() {
            return rank;
        }

        public String getActive_start() {
            return active_start;
        }

        public String getActive_end() {
            return active_end;
        }

        public String getBorn_time() {
            return born_time;
        }

        public String getIs_marry() {
            return is_marry;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getLoaction() {
            return loaction;
        }

        public String getEducation() {
            return education;
        }

        public String getEducation_name() {
            return education_name;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getWork_time_name() {
            return work_time_name;
        }
    }
}
