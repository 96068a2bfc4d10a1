/*
 * Holds a list of candidate records behind a success flag and cmd, with no message field. Each
 * record gives a user's id, name and photo, the position, shown time, work time, education and
 * shown location. It also holds a resume name and pay, card_index and rank_name. All are strings,
 * and nothing sets them once loaded.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of company/position/getInvitationList. */
public class DeliverRecordBean {
    private boolean success;
    private String cmd;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getCmd() {
        return cmd;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only user identifier in a record, held as a string, so compare it with equals rather
         * than ==.
         */
        private String user_id;
        private String user_name;
        private String photo;
        private String position_name;
        private String show_time;
        private String work_time;
        private String education;
        private String show_location;
        private String resume_name;
        private String resume_money;
        private String card_index;
        private String rank_name;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getEducation() {
            return education;
        }

        public String getShow_location() {
            return show_location;
        }

        public String getResume_name() {
            return resume_name;
        }

        public String getResume_money() {
            return resume_money;
        }

        public String getCard_index() {
            return card_index;
        }

        public String getRank_name() {
            return rank_name;
        }
    }
}
