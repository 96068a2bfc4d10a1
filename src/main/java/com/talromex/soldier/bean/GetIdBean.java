/*
 * Wraps a success flag, a message and one nested record of province, city and county ids plus a
 * city name. All of them are read through getters, and there are no setters.
 */
package com.talromex.soldier.bean;

/** Reply of common/getInfoByLocation: region ids for a point. */
public class GetIdBean {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The ids are kept as strings, so a caller that compares them numerically must parse them
         * first.
         */
        private String province_id;
        private String city_id;
        private String county_id;
        private String city_name;

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCounty_id() {
            return county_id;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
