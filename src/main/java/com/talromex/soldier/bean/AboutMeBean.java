/*
 * Holds five text values that are read only through getters. Nothing in this class sets them, so
 * any value missing from the reply stays null, and callers must allow for that.
 */
package com.talromex.soldier.bean;

/** Reply of common/appConfig: platform details for the about page. */
public class AboutMeBean {
    private String platform_logo;
    private String company_name;
    private String service_phone;
    private String company_address;
    private String copyright;

    public String getPlatform_logo() {
        return platform_logo;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getService_phone() {
        return service_phone;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCopyright() {
        return copyright;
    }
}
