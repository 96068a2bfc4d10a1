/*
 * Models a feedback-list reply as a success flag and a list of entries. Each entry holds an index,
 * content text and two timestamps, all kept as strings.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of common/getFeedBackList. */
public class FankuiBean {
    private boolean success;
    /**
     * Null until something writes it, because nothing here creates the list, so callers should
     * check for null before iterating.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String feedback_index;
        private String feedback_content;
        /**
         * Both times are raw strings with no parsing here, so any formatting or comparison is left
         * to the caller.
         */
        private String feedback_addtime;
        private String feedback_handle_time;

        public String getFeedback_index() {
            return feedback_index;
        }

        public String getFeedback_content() {
            return feedback_content;
        }

        public String getFeedback_addtime() {
            return feedback_addtime;
        }

        public String getFeedback_handle_time() {
            return feedback_handle_time;
        }
    }
}
