/*
 * Holds one reply: success, msg and cmd, then a DataBean mixing seven string fields with three int
 * totals, all with getters only.
 */
package com.talromex.soldier.bean;

/** Reply of company/home/getUserBaseInfo. */
public class UserInfoBean {
    private boolean success;
    private String msg;
    private String cmd;
    /**
     * Null when the reply has no data; check before use.
     */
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
        private String photo;
        private String name;
        private String position;
        /**
         * The three totals are ints, so an absent key reads as 0; nothing here checks that
         * total_interview_pass stays within total_interview.
         */
        private int total;
        private int total_interview;
        private int total_interview_pass;
        /**
         * authentication_status and substation_status are strings, so tests against them are
         * string comparisons, and calling equals on a null value throws.
         */
        private String authentication_status;
        private String authentication_index_type;
        private String substation_status;
        private String substation_id;

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public int getTotal() {
            return total;
        }

        public int getTotal_interview() {
            return total_interview;
        }

        public int getTotal_interview_pass() {
            return total_interview_pass;
        }

        public String getAuthentication_status() {
            return authentication_status;
        }

        public String getAuthentication_index_type() {
            return authentication_index_type;
        }

        public String getSubstation_status() {
            return substation_status;
        }

        public String getSubstation_id() {
            return substation_id;
        }
    }
}
