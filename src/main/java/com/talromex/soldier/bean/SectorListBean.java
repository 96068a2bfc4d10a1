/*
 * Models a two-level list: each DataBean group has a name, a list of ChidrenBean entries and an
 * int type, and each entry has its own index, name and type.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of common/getSectorList; type is the local selection mark. */
public class SectorListBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int type;
        private List<ChidrenBean> chidren;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        /**
         * Setting a group's type doesn't touch its children's type fields; each level must be set
         * on its own.
         */
        public void setType(int type) {
            this.type = type;
        }

        public List<ChidrenBean> getChidren() {
            return chidren;
        }

        public static class ChidrenBean {
            private String index;
            private String name;
            /**
             * Starts at 0 after parsing when the reply omits it.
             */
            private int type;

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
}
