/*
 * One shape serves two list replies: a success flag, a message and entries. Each entry carries
 * invitation, delivery, position and company ids, plus company and position display fields,
 * status, time and an is_new marker. Every entry field is an object type, so any field the reply
 * does not fill stays null.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of personal/account/getUserFootList and personal/account/getInvitationList. */
public class RecoveryBean {
    private boolean success;
    private String message;
    private List<DataEntity> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String invitation_id;
        private String deliver_id;
        private String position_id;
        private String company_id;
        private String company_logo;
        private String position_name;
        private String company_name;
        private String company_type_name;
        private String show_location;
        private String schooling_name;
        private String work_age_limit_name;
        private String salary_name;
        /**
         * status is a string, and this class attaches no meaning to its values.
         */
        private String status;
        private String show_time;
        /**
         * is_new is a boxed Integer, unlike the int fields in JobBean and PositionListBan, so it
         * stays null when unset. Unboxing it in that case, as in is_new == 1, throws a
         * NullPointerException.
         */
        private Integer is_new;

        public String getInvitation_id() {
            return invitation_id;
        }

        public String getDeliver_id() {
            return deliver_id;
        }

        public String getPosition_id() {
            return position_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }

        public String getShow_location() {
            return show_location;
        }

        public String getSchooling_name() {
            return schooling_name;
        }

        public String getWork_age_limit_name() {
            return work_age_limit_name;
        }

        public String getSalary_name() {
            return salary_name;
        }

        public String getStatus() {
            return status;
        }

        public String getShow_time() {
            return show_time;
        }

        public Integer getIs_new() {
            return is_new;
        }
    }
}
