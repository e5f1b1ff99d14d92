package com.galtalio.module_teleprompter.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Seconds since the epoch as local "yyyy-MM-dd HH:mm", e.g. 0 in UTC gives "1970-01-01 00:00".
     */
    public static String parseTimeLong(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
