/*
 * Describes a company profile as a success flag plus one nested record of identity, logo, type,
 * sector, size, introduction, site, coordinates, location text, images and video. Only getters
 * exist, so values come solely from whatever fills the private fields.
 */
package com.talromex.soldier.bean;

/** Reply of personal/account/getComBaseInfo; company_img is comma-separated. */
public class GongsijianJieBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String company_id;
        private String company_name;
        private String company_logo;
        private String company_type_name;
        private String company_sector_name;
        private String person_num_name;
        private String company_introduce;
        private String company_url;
        /**
         * Latitude and longitude arrive as strings here, unlike PositionDetailsBean, which stores
         * them as doubles. Convert them before any map or distance use.
         */
        private String company_latitude;
        private String company_longitude;
        private String loaction;
        /**
         * This class does no splitting, so a value such as "a.jpg,b.jpg" reaches callers as one
         * string, which they split into two images.
         */
        private String company_img;
        private String video_url;

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }

        public String getCompany_sector_name() {
            return company_sector_name;
        }

        public String getPerson_num_name() {
            return person_num_name;
        }

        public String getCompany_introduce() {
            return company_introduce;
        }

        public String getCompany_url() {
            return company_url;
        }

        public String getCompany_latitude() {
            return company_latitude;
        }

        public String getCompany_longitude() {
            return company_longitude;
        }

        public String getLoaction() {
            return loaction;
        }

        public String getCompany_img() {
            return company_img;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
