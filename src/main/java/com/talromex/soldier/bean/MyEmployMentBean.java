/*
 * Holds a résumé summary in one nested record: title, sector id and name, location text with
 * province, city and district, salary id and name, work status and a visibility value. All of
 * these are strings.
 */
package com.talromex.soldier.bean;

/** Reply of personal/resume/getUserResume. */
public class MyEmployMentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String resume_name;
        /**
         * Raw values and display names come as separate fields, e.g. resume_sector beside
         * resume_sector_name, so changing one does not update the other.
         */
        private String resume_sector;
        private String resume_sector_name;
        private String loaction;
        private String province;
        private String city;
        private String district;
        private String resume_money;
        private String resume_money_name;
        private String work_status;
        /**
         * is_visible is a string, not a boolean, so test it by text comparison.
         */
        private String is_visible;

        public String getResume_name() {
            return resume_name;
        }

        public String getResume_sector() {
            return resume_sector;
        }

        public String getResume_sector_name() {
            return resume_sector_name;
        }

        public String getLoaction() {
            return loaction;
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

        public String getResume_money() {
            return resume_money;
        }

        public String getResume_money_name() {
            return resume_money_name;
        }

        public String getWork_status() {
            return work_status;
        }

        public String getIs_visible() {
            return is_visible;
        }
    }
}
