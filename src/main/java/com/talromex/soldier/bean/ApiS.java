/*
 * Wraps a region list in a reply envelope: a success flag, two text fields, a cmd and a data
 * object holding the list. The envelope is read-only. Each ListBean can also be built in code, and
 * its hide flag can be changed afterwards.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Region list reply of region.php (provinces, cities, districts). */
public class ApiS {
    private boolean success;
    private String msg;
    private String message;
    private String cmd;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public String getCmd() {
        return cmd;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Left null when not filled, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String region_id;
            private String region_name;
            /**
             * A string rather than a boolean, and the only field with a setter, so it is the one
             * region value that can change after construction.
             */
            private String is_hide;

            /**
             * Lets region entries be made in code as well as by deserialization.
             */
            public ListBean(String region_id, String region_name, String is_hide) {
                this.region_id = region_id;
                this.region_name = region_name;
                this.is_hide = is_hide;
            }

            public String getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public String getIs_hide() {
                return is_hide;
            }

            public void setIs_hide(String is_hide) {
                this.is_hide = is_hide;
            }
        }
    }
}
