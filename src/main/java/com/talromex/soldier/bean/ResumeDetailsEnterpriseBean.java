/*
 * Carries the resume reply seen from the company side: success and cmd, then one DataBean with
 * string fields and card_status as an int. The layout matches ResumeDetailsBean's DataBean except
 * that this one adds user_id and province_now and lacks position_name and localhost, so the two
 * types can't be swapped.
 */
package com.talromex.soldier.bean;

/** Reply of company/resume/getResumeInfo. */
public class ResumeDetailsEnterpriseBean {
    /**
     * False by default, so an absent key looks like a failed call.
     */
    private boolean success;
    private String cmd;
    /**
     * Null when the reply has no data object; check before reading any field.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getCmd() {
        return cmd;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * user_id sits beside resume_id, so both identifiers are available from one reply; both
         * are strings and may be null.
         */
        private String user_id;
        private String resume_id;
        private String name;
        private String sex;
        private String height;
        private String age;
        private String nation;
        private String is_marry;
        private String education;
        private String work_time;
        private String active_start;
        private String active_end;
        private String phone;
        private String work_status;
        private String city;
        private String district;
        private String rank;
        private String salary;
        private String photo;
        /**
         * An int, so a missing key reads as 0, unlike the string fields, which read as null.
         */
        private int card_status;
        /**
         * Returned as stored; nothing here checks it against city or district.
         */
        private String province_now;

        public String getUser_id() {
            return user_id;
        }

        public String getResume_id() {
            return resume_id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getHeight() {
            return height;
        }

        public String getAge() {
            return age;
        }

        public String getNation() {
            return nation;
        }

        public String getIs_marry() {
            return is_marry;
        }

        public String getEducation() {
            return education;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getActive_start() {
            return active_start;
        }

        public String getActive_end() {
            return active_end;
        }

        public String getPhone() {
            return phone;
        }

        public String getWork_status() {
            return work_status;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getRank() {
            return rank;
        }

        public String getSalary() {
            return salary;
        }

        public String getPhoto() {
            return photo;
        }

        public int getCard_status() {
            return card_status;
        }

        public String getProvince_now() {
            return province_now;
        }
    }
}
