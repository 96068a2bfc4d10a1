/*
 * Holds a company's comment summary behind a success flag and msg. It has an overall average,
 * three per-aspect averages, and a list of single comments. Each comment has a photo, user name,
 * position, text, time and its own average. Every score is a string, so arithmetic or sorting
 * needs parsing first. The list stays null unless filled.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of personal/account/getCommentList: a company's comments. */
public class CommentListBean {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The overall average is stored beside the three aspect averages; nothing here derives it
         * from them.
         */
        private String avg_all_score;
        private String avg_comment_dis_score;
        private String avg_comment_inv_score;
        private String avg_comment_hr_score;
        private List<ListBean> list;

        public String getAvg_all_score() {
            return avg_all_score;
        }

        public String getAvg_comment_dis_score() {
            return avg_comment_dis_score;
        }

        public String getAvg_comment_inv_score() {
            return avg_comment_inv_score;
        }

        public String getAvg_comment_hr_score() {
            return avg_comment_hr_score;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String photo;
            private String user_name;
            private String position_name;
            private String comment_content;
            private String comment_time;
            /**
             * Each entry carries its own average as given; the class computes nothing over the
             * list.
             */
            private String comment_avg_score;

            public String getPhoto() {
                return photo;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getPosition_name() {
                return position_name;
            }

            public String getComment_content() {
                return comment_content;
            }

            public String getComment_time() {
                return comment_time;
            }

            public String getComment_avg_score() {
                return comment_avg_score;
            }
        }
    }
}
