/*
 * Holds a reply as a success flag and a list of DataBean rows, each with six company string fields
 * read through getters.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of personal/home/getComList. */
public class jobNewbean {
    private boolean success;
    /**
     * Null, not empty, when the reply omits it; check before iterating.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String company_id;
        /**
         * company_logo is a string and may be null like every field here.
         */
        private String company_logo;
        private String company_name;
        /**
         * The *_name fields arrive as text and are returned unchanged.
         */
        private String company_type_name;
        private String person_num_name;
        private String company_sector_name;

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }

        public String getPerson_num_name() {
            return person_num_name;
        }

        public String getCompany_sector_name() {
            return company_sector_name;
        }
    }
}
