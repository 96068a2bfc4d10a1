/*
 * Holds the server addresses as static strings, all built from one base read from the
 * soldier.server system property, plus a global islogin flag.
 */
package com.talromex.soldier.interfaces;

/**
 * 接口地址。系统属性 soldier.server（如 http://localhost:8765/）把所有地址指向同一台服务器。
 */
public class HttpConstants {

    /**
     * Read once at class load, so setting the property later changes neither SERVER nor the fields
     * built from it.
     */
    public static final String SERVER = System.getProperty("soldier.server", "http://localhost:8765/");

    public static String base = SERVER;

    public static String url = SERVER;

    public static String url2 = SERVER;

    public static String imageurl = SERVER;

    public static String helpinfo = SERVER + "helpinfo.php";

    // 地图服务的静态地图
    public static String staticmap = SERVER + "v3/staticmap";

    public static int islogin = 0;
}
