/*
 * Holds a company profile behind a success flag, message and cmd. It gives id, name, logo, type,
 * sector, a video with cover and address, and a list of image addresses. The nested video and
 * image list are null when absent, so check them before use.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of company/home/getCompanyBaseInfo: the signed-in company. */
public class BoosInfoBean {
    private boolean success;
    private String message;
    private String cmd;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getCmd() {
        return cmd;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String company_id;
        private String company_name;
        private String company_logo;
        private String company_type;
        private String company_sector;
        /**
         * A single object, not a list; both of its parts are strings.
         */
        private VideoBean video;
        /**
         * Plain strings, one per image, in the order they were read.
         */
        private List<String> company_img;

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getCompany_sector() {
            return company_sector;
        }

        public VideoBean getVideo() {
            return video;
        }

        public List<String> getCompany_img() {
            return company_img;
        }

        public static class VideoBean {
            private String video_pic;
            private String video_url;

            public String getVideo_pic() {
                return video_pic;
            }

            public String getVideo_url() {
                return video_url;
            }
        }
    }
}
