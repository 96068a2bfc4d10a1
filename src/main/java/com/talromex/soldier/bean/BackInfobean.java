/*
 * Holds one feedback entry behind a success flag: its type, content, added time and answer, all
 * strings.
 */
package com.talromex.soldier.bean;

/** Reply of common/getFeedBackInfo: one feedback entry. */
public class BackInfobean {
    private boolean success;
    /**
     * Independent of the success flag, so it can be null even when success is true; check it
     * before reading fields.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String feedback_type;
        private String feedback_content;
        private String feedback_addtime;
        private String feedback_answer;

        public String getFeedback_type() {
            return feedback_type;
        }

        public String getFeedback_content() {
            return feedback_content;
        }

        public String getFeedback_addtime() {
            return feedback_addtime;
        }

        public String getFeedback_answer() {
            return feedback_answer;
        }
    }
}
