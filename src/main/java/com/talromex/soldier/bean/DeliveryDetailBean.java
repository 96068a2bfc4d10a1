/*
 * Holds one delivery in detail: delivery, position and company ids, company and job facts, a
 * status, and a time for each step. It also has an HR contact, a phone, and an interview date and
 * note. There is no success flag, only data, so an empty reply leaves data null. Every field is a
 * string, times included, so no order between the steps is checked here.
 */
package com.talromex.soldier.bean;

/** Reply of personal/account/getMyDeliverInfo: one delivery. */
public class DeliveryDetailBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String deliver_id;
        /**
         * Text, not a number; the step times below are separate fields, and nothing here keeps
         * them consistent with it.
         */
        private String status;
        private String comment_index;
        private String position_id;
        private String position_name;
        private String company_id;
        private String company_name;
        private String company_type_name;
        private String company_logo;
        private String company_address;
        private String show_location;
        private String schooling_name;
        private String work_age_limit_name;
        private String salary_name;
        private String show_time;
        /**
         * add_time and show_time are both kept; nothing here relates them.
         */
        private String add_time;
        /**
         * look, get and refuse times are independent strings, and any of them may be null; none is
         * tied to status by this class.
         */
        private String look_time;
        private String get_time;
        private String refuse_time;
        private String hr_name;
        private String hr_position;
        private String hr_photo;
        private String phone;
        /**
         * Date and note are kept apart and unparsed.
         */
        private String interview_date;
        private String interview_note;

        public String getDeliver_id() {
            return deliver_id;
        }

        public String getStatus() {
            return status;
        }

        public String getComment_index() {
            return comment_index;
        }

        public String getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompany_address() {
            return company_address;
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

        public String getShow_time() {
            return show_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getLook_time() {
            return look_time;
        }

        public String getGet_time() {
            return get_time;
        }

        public String getRefuse_time() {
            return refuse_time;
        }

        public String getHr_name() {
            return hr_name;
        }

        public String getHr_position() {
            return hr_position;
        }

        public String getHr_photo() {
            return hr_photo;
        }

        public String getPhone() {
            return phone;
        }

        public String getInterview_date() {
            return interview_date;
        }

        public String getInterview_note() {
            return interview_note;
        }
    }
}
