/*
 * Holds a company's full profile behind a success flag and cmd: name, contact, site, type, sector,
 * staff size, introduction, logo, map position and picture, and address parts. Type, sector and
 * staff size each come as a code string paired with a display name. Everything is a string,
 * coordinates included, so values must be parsed before use as numbers.
 */
package com.talromex.soldier.bean;

/** Reply of company/account/getComBaseInfo. */
public class EnterpriseEchoBean {
    private boolean success;
    private String cmd;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getCmd() {
        return cmd;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String company_name;
        private String company_contact;
        private String company_url;
        /**
         * The code is kept beside company_type_name; sector and person_num pair a code with a name
         * the same way.
         */
        private String company_type;
        private String company_type_name;
        private String company_sector;
        private String company_sector_name;
        private String person_num;
        private String person_num_name;
        private String company_introduce;
        private String company_logo;
        /**
         * Both coordinates are strings; Double.parseDouble throws NumberFormatException on an
         * empty value and NullPointerException on null.
         */
        private String company_longitude;
        private String company_latitude;
        private String map_pic_url;
        /**
         * Province, city and district are stored apart from address and loaction; nothing here
         * joins them.
         */
        private String province;
        private String city;
        private String district;
        /**
         * The spelling stands as written, and the getter matches it; renaming the field changes
         * the key a name-based mapper looks for.
         */
        private String loaction;
        private String address;

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_contact() {
            return company_contact;
        }

        public String getCompany_url() {
            return company_url;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }

        public String getCompany_sector() {
            return company_sector;
        }

        public String getCompany_sector_name() {
            return company_sector_name;
        }

        public String getPerson_num() {
            return person_num;
        }

        public String getPerson_num_name() {
            return person_num_name;
        }

        public String getCompany_introduce() {
            return company_introduce;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompany_longitude() {
            return company_longitude;
        }

        public String getCompany_latitude() {
            return company_latitude;
        }

        public String getMap_pic_url() {
            return map_pic_url;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getLoaction() {
            return loaction;
        }

        public String getAddress() {
            return address;
        }
    }
}
