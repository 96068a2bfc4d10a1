/*
 * Holds one comment: three scores and the text, all strings. Unlike most replies it keeps no
 * success flag, only data, so a missing comment shows up only as null data or null fields.
 */
package com.talromex.soldier.bean;

/** Reply of personal/account/getComment: one interview comment. */
public class CommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String comment_dis_score;
        private String comment_inv_score;
        private String comment_hr_score;
        private String comment_content;

        public String getComment_dis_score() {
            return comment_dis_score;
        }

        public String getComment_inv_score() {
            return comment_inv_score;
        }

        public String getComment_hr_score() {
            return comment_hr_score;
        }

        public String getComment_content() {
            return comment_content;
        }
    }
}
