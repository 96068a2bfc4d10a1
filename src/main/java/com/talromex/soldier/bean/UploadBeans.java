/*
 * Holds an upload reply: success, msg and a list of DataBean entries, each carrying one uri
 * string.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of common/uploadMoreImage. */
public class UploadBeans {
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
        /**
         * Null when an entry lacks the key.
         */
        private String uri;

        public String getUri() {
            return uri;
        }
    }
}
