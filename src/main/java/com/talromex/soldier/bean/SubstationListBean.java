/*
 * Holds a reply as a success flag and a list of DataBean rows, each with eight string fields read
 * through getters; nothing here sets a field.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of company/substation/getSubstationList. */
public class SubstationListBean {
    private boolean success;
    /**
     * Null if the reply omits it; an empty list and a null one need separate handling.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String card_index;
        private String photo;
        private String name;
        private String phone;
        private String card_id;
        private String card_name;
        /**
         * card_validity is a plain string, so any expiry check must parse it first.
         */
        private String card_validity;
        private String card_refuse_reason;

        public String getCard_index() {
            return card_index;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getCard_validity() {
            return card_validity;
        }

        public String getCard_refuse_reason() {
            return card_refuse_reason;
        }
    }
}
