/*
 * Models a list reply for received resumes: a success flag, a message, a cmd string and a list of
 * entries. Each entry combines a delivery id and status with position, interview day and hour,
 * rank, candidate name, need, salary, photo and an int card status.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of receivedResumeList (resumes received by the company). */
public class JobBean {
    private boolean success;
    private String msg;
    private String cmd;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCmd() {
        return cmd;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String deliver_id;
        /**
         * status is a string while card_status below is an int, so compare each in its own type,
         * e.g. "1" against status but 1 against card_status.
         */
        private String status;
        private String show_time;
        private String position_name;
        /**
         * The interview day and hour come as two separate strings, and nothing here joins them
         * into one time.
         */
        private String interview_time_day;
        private String interview_time_hours;
        private String rank;
        private String user_name;
        private String need;
        /**
         * As a primitive int it reads 0 when unset, so a 0 cannot be told apart from a missing
         * value.
         */
        private int card_status;
        private String salary;
        private String photo;

        public String getDeliver_id() {
            return deliver_id;
        }

        public String getStatus() {
            return status;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getInterview_time_day() {
            return interview_time_day;
        }

        public String getInterview_time_hours() {
            return interview_time_hours;
        }

        public String getRank() {
            return rank;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getNeed() {
            return need;
        }

        public int getCard_status() {
            return card_status;
        }

        public String getSalary() {
            return salary;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
