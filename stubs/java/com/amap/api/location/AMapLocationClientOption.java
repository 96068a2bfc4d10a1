/* Stand-in for the AMap location options: the mode chooses which of Android's location providers are asked. */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn, Transport, Sport
    }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;

    public void setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
    }

    public void setInterval(long interval) {
        // Each startLocation gives one reading, so there is no repeat interval.
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
        // The purpose changes nothing when the reading is the device's last known location.
    }
}
