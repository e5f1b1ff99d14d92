/*
 * Reads and writes typed values in a single private preferences file named "mmkv". The file is
 * fetched from the application context on every call, so all callers share the same store.
 */
package com.jalvivan.libbasecoreui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Key/value store over SharedPreferences (MMKV's native library cannot load on the JVM). */
public class MmkvUtils {
    /**
     * The platform returns the same SharedPreferences instance for the same name within one
     * process, so fetching it on each call still shares state.
     */
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    /**
     * Returns def when the key is absent. Reading a key that was stored as a different type throws
     * ClassCastException.
     */
    public static String get(String key, String def) {
        return sp().getString(key, def);
    }

    public static boolean get(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static int get(String key, int def) {
        return sp().getInt(key, def);
    }

    public static long get(String key, long def) {
        return sp().getLong(key, def);
    }

    /**
     * apply() updates memory at once and writes to disk in the background. A following get sees
     * the new value, but a crash right after the call may lose the write.
     */
    public static void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void save(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void save(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
