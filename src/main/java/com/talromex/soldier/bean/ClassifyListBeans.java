/*
 * Holds a list of classification entries, each with an index, a name and an int type. Code can
 * change type through setType, so the list can carry per-entry state after loading.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of common/getClassifyList; type 1 marks a picked entry. */
public class ClassifyListBeans {
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String index;
        private String name;
        /**
         * The only mutable field; as an int it defaults to 0 when never set.
         */
        private int type;

        /**
         * Lets entries be built in code as well as by deserialization.
         */
        public DataBean(String index, String name, int type) {
            this.index = index;
            this.name = name;
            this.type = type;
        }

        public String getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
