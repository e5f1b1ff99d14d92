package com.jalvivan.libbasecoreui.utils;

import android.os.SystemClock;

public class QuickClickUtils {
    private static final long MIN_GAP = 1000;
    private static long lastClick = -MIN_GAP;

    /** True for a click less than a second after the last accepted one. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long gap = now - lastClick;
        if (gap >= 0 && gap < MIN_GAP) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
