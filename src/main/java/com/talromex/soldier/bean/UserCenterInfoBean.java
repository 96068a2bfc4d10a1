/*
 * Holds one reply: success, cmd and a DataBean of fifteen string fields and three int counters,
 * read through getters only.
 */
package com.talromex.soldier.bean;

/** Reply of personal/account/getUserCenterInfo. */
public class UserCenterInfoBean {
    private boolean success;
    private String cmd;
    /**
     * Null when the reply has no data; check before reading any field.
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
        private String photo;
        private String name;
        private String sex;
        private String height;
        /**
         * age is a string, unlike the int counters further down.
         */
        private String age;
        private String nation;
        private String is_marry;
        private String education_name;
        private String work_time_name;
        private String work_status_name;
        /**
         * card_status is a string here, whereas ResumeDetailsBean stores its card_status as an
         * int, so values from the two can't be compared without converting.
         */
        private String card_status;
        private String card_index;
        private String rank;
        /**
         * substation_status and substation_index are strings and may be null independently.
         */
        private String substation_status;
        private String substation_index;
        /**
         * deliver_num, book_num and foot_num are ints, so a missing key reads as 0, the same as a
         * real count of zero; e.g. a reply with no foot_num shows 0.
         */
        private int deliver_num;
        private int book_num;
        private int foot_num;

        public String getPhoto() {
            return photo;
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

        public String getEducation_name() {
            return education_name;
        }

        public String getWork_time_name() {
            return work_time_name;
        }

        public String getWork_status_name() {
            return work_status_name;
        }

        public String getCard_status() {
            return card_status;
        }

        public String getCard_index() {
            return card_index;
        }

        public String getRank() {
            return rank;
        }

        public String getSubstation_status() {
            return substation_status;
        }

        public String getSubstation_index() {
            return substation_index;
        }

        public int getDeliver_num() {
            return deliver_num;
        }

        public int getBook_num() {
            return book_num;
        }

        public int getFoot_num() {
            return foot_num;
        }
    }
}
