/*
 * Holds interview details for one candidate: photo, name, work time, education and place, plus the
 * company's address and phone. The outer object only wraps the nested record and has no success
 * flag or message. A missing reply therefore shows only as a null data.
 */
package com.talromex.soldier.bean;

/** Reply of company/resume/getInterviewInfo. */
public class InterviewEchoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String photo;
        private String name;
        private String work_time;
        private String education;
        /**
         * City and district are separate strings, and nothing here joins them.
         */
        private String city;
        private String district;
        private String company_address;
        private String company_phone;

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

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getCompany_phone() {
            return company_phone;
        }
    }
}
