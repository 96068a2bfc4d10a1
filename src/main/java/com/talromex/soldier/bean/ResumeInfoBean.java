/*
 * Wraps a resume reply that, unlike the other resume types here, has no success or cmd field, only
 * a data object. Callers therefore can't learn from this class whether the call succeeded; a null
 * getData() is the only sign of an empty reply. DataBean holds string fields alone, with getters
 * and no setters.
 */
package com.talromex.soldier.bean;

/** Reply of personal/resume/getResumeInfo. */
public class ResumeInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String resume_id;
        private String photo;
        private String name;
        private String height;
        /**
         * card_index and rank are strings like the rest; the class keeps no numeric field, so no
         * value defaults to 0.
         */
        private String card_index;
        private String rank;
        private String is_marry;
        private String sex;
        private String age;
        private String nation;
        /**
         * education_name and work_time_name stand where the other resume types carry education and
         * work_time, so code moving between those types must read different getters.
         */
        private String education_name;
        private String work_time_name;
        private String active_start;
        private String active_end;
        private String phone;
        private String work_status;
        /**
         * loaction and resume_loaction are separate fields with separate getters; nothing here
         * copies one to the other.
         */
        private String loaction;
        private String resume_name;
        private String resume_money_name;
        private String resume_loaction;
        private String resume_sector_name;

        public String getResume_id() {
            return resume_id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getHeight() {
            return height;
        }

        public String getCard_index() {
            return card_index;
        }

        public String getRank() {
            return rank;
        }

        public String getIs_marry() {
            return is_marry;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getNation() {
            return nation;
        }

        public String getEducation_name() {
            return education_name;
        }

        public String getWork_time_name() {
            return work_time_name;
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

        public String getLoaction() {
            return loaction;
        }

        public String getResume_name() {
            return resume_name;
        }

        public String getResume_money_name() {
            return resume_money_name;
        }

        public String getResume_loaction() {
            return resume_loaction;
        }

        public String getResume_sector_name() {
            return resume_sector_name;
        }
    }
}
