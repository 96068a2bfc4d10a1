/*
 * Models a two-level reply: a success flag, then a list of DataBean groups, each with a name and a
 * list of ChidrenBean entries.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of personal/home/getHotSectorList. */
public class RemenHangyeBean {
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
        private List<ChidrenBean> chidren;

        public String getName() {
            return name;
        }

        public List<ChidrenBean> getChidren() {
            return chidren;
        }

        public static class ChidrenBean {
            private String index;
            private String name;
            /**
             * total and type are int, so an absent key reads as 0 rather than null.
             */
            private int total;
            private int type;

            public String getIndex() {
                return index;
            }

            public String getName() {
                return name;
            }

            public int getTotal() {
                return total;
            }

            public int getType() {
                return type;
            }

            /**
             * The only setter in the file, so type is the one field code can change after parsing.
             */
            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
