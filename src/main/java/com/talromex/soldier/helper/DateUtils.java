package com.talromex.soldier.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the server's times, which are Unix seconds sent as strings.
 */
public final class DateUtils {

    /**
     * "1700000000" gives "2023-11-15 06:13" in UTC+8 (device time zone); no value gives "".
     */
    public static String timedate(String time) {
        if (time == null || time.trim().isEmpty()) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date(Long.parseLong(time.trim()) * 1000L));
    }
}
