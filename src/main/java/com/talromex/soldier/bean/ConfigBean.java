/*
 * Holds app settings: share title and subtitle, platform logo, two base addresses, a CDN domain,
 * an on_cdn string and an int jump_web. Both base addresses are kept side by side and this class
 * does not choose between them. jump_web defaults to 0 when unset.
 */
package com.talromex.soldier.bean;

/** Remote config file config_{ver}.json. */
public class ConfigBean {
    private String share_title;
    private String share_subtitle;
    private String platform_logo;
    private String test_baseUrl;
    private String on_baseUrl;
    private String cdn_domain;
    private String on_cdn;
    private int jump_web;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_subtitle() {
        return share_subtitle;
    }

    public String getPlatform_logo() {
        return platform_logo;
    }

    public String getTest_baseUrl() {
        return test_baseUrl;
    }

    public String getOn_baseUrl() {
        return on_baseUrl;
    }

    public String getCdn_domain() {
        return cdn_domain;
    }

    public String getOn_cdn() {
        return on_cdn;
    }

    public int getJump_web() {
        return jump_web;
    }
}
