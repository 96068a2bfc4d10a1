/*
 * Models a two-level tree of sectors. Each top entry has a name and a list of children, and each
 * child has an index string and a name.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of common/getSectorList (same reply as SectorListBean). */
public class ProfessBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        /**
         * The field is spelled chidren and read through getChidren. It is null unless populated,
         * so guard before iterating.
         */
        private List<ChidrenEntity> chidren;

        public String getName() {
            return name;
        }

        public List<ChidrenEntity> getChidren() {
            return chidren;
        }

        public static class ChidrenEntity {
            private String index;
            private String name;

            public String getIndex() {
                return index;
            }

            public String getName() {
                return name;
            }
        }
    }
}
