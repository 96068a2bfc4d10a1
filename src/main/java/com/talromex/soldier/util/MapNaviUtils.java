/*
 * Builds a navigation URI for one of two map apps and starts a VIEW intent bound to that app's
 * package. The install checks are separate calls, and start itself does not consult them. A
 * coordinate pair of exactly 0,0 counts as absent: a missing start is dropped from the URI, and a
 * missing end switches to a search by the end's name.
 */
package com.talromex.soldier.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.talromex.soldier.common.MyApplication;

/**
 * Starts navigation in Gaode (AMap) or Baidu Map by their URI schemes. A zero start point means
 * "from here"; a zero end point navigates by the end name alone.
 */
public final class MapNaviUtils {

    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception becomes false. The lookup goes through the application context, so callers pass no
     * Context.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        String uri;
        // Both values must be exactly 0 for the keyword branch. For example, dlat 0 with dlon
        // 116.4 still takes the route branch with coordinates.
        if (dlat == 0 && dlon == 0) {
            uri = "androidamap://keywordNavi?sourceApplication=" + context.getPackageName()
                    + "&keyword=" + Uri.encode(dname) + "&style=2";
        } else {
            uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                    + (slat == 0 && slon == 0 ? "" : "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname))
                    + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0";
        }
        start(context, PN_GAODE_MAP, uri);
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        // This scheme has no keyword form. With a 0,0 end, the destination is just the encoded
        // name; otherwise it is "name:…|latlng:lat,lon", encoded as one value. coord_type=gcj02
        // declares the coordinate system of the numbers passed in.
        String uri = "baidumap://map/direction?mode=driving&coord_type=gcj02"
                + (slat == 0 && slon == 0 ? "" : "&origin=" + Uri.encode("name:" + sname + "|latlng:" + slat + "," + slon))
                + "&destination=" + Uri.encode(dlat == 0 && dlon == 0 ? dname : "name:" + dname + "|latlng:" + dlat + "," + dlon)
                + "&src=" + context.getPackageName();
        start(context, PN_BAIDU_MAP, uri);
    }

    private static void start(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage lets only that app resolve the intent. If the app is absent, startActivity
        // throws ActivityNotFoundException rather than falling back to another app.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
