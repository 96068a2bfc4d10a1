/*
 * Holds an update-check reply: a success flag and a DataBean with a version string, a list of
 * content lines, a force flag and a URL, each with a getter and setter pair.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of the update check (app.php?c=android), read with fastjson, hence the setters. */
public class UpBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * version is a string; comparing it with another version needs parsing, since string order
         * can differ from numeric order, e.g. "10" sorts before "9".
         */
        private String version;
        /**
         * Null, not empty, when the key is absent, so joining the lines needs a null check.
         */
        private List<String> update_content;
        /**
         * Defaults to false, so an omitted key reads the same as an explicit false.
         */
        private boolean force_update;
        private String new_url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public List<String> getUpdate_content() {
            return update_content;
        }

        public void setUpdate_content(List<String> update_content) {
            this.update_content = update_content;
        }

        public boolean isForce_update() {
            return force_update;
        }

        public void setForce_update(boolean force_update) {
            this.force_update = force_update;
        }

        public String getNew_url() {
            return new_url;
        }

        public void setNew_url(String new_url) {
            this.new_url = new_url;
        }
    }
}
