/*
 * Wraps one reply as a success flag and a single DataBean whose eight fields are all strings with
 * getters only.
 */
package com.talromex.soldier.bean;

/** Reply of common/getSubstationBaseInfo. */
public class SubstationErrorBean {
    private boolean success;
    /**
     * Null when the reply lacks data; success and data are independent fields, so neither implies
     * the other.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * add_time is kept as a string; no date parsing happens here.
         */
        private String add_time;
        private String why;
        private String user_name;
        private String phone;
        private String address;
        /**
         * province, city and district are separate fields, so building one place string is up to
         * the caller.
         */
        private String province;
        private String city;
        private String district;

        public String getAdd_time() {
            return add_time;
        }

        public String getWhy() {
            return why;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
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
    }
}
