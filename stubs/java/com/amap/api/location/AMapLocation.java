/* Stand-in for the AMap location result (a device reading): a fix, or an error code and text. */
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {

    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_NETWORK = 2;
    public static final int LOCATION_TYPE_PASSIVE = 3;

    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 means a fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** Where the fix came from (LOCATION_TYPE_*), 0 for none. */
    public int getLocationType() {
        String p = getProvider();
        return LocationManager.GPS_PROVIDER.equals(p) ? LOCATION_TYPE_GPS
                : LocationManager.NETWORK_PROVIDER.equals(p) ? LOCATION_TYPE_NETWORK
                : LocationManager.PASSIVE_PROVIDER.equals(p) ? LOCATION_TYPE_PASSIVE : 0;
    }
}
