/*
 * Holds only a version string nested in data; both stay null when the source lacks them.
 */
package com.talromex.soldier.bean;

/** Remote config version file remotever.json. */
public class ConfigUrlVerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ver;

        public String getVer() {
            return ver;
        }
    }
}
