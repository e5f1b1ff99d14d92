/*
 * Gives helpers for the application's resources and for running work on the main thread.
 */
package com.jalvivan.libbasecoreui.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

public class UIUtils {
    public static Resources getResource() {
        return Utils.getApp().getResources();
    }

    /**
     * Posting through a main-looper Handler runs the runnable on the UI thread, even when this
     * method is called from a background thread.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
