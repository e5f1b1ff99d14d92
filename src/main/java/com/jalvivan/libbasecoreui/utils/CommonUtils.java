/*
 * Supplies a device id that is stored once and reused, plus package-installed checks built on
 * PackageManager lookups.
 */
package com.jalvivan.libbasecoreui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

public class CommonUtils {
    /** A device id made once and kept in MmkvUtils. */
    public static String getUniqueID(Context context) {
        // An empty string means no id has been stored yet. The first call creates and saves a
        // random UUID, and every later call returns that same value.
        String id = MmkvUtils.get("unique_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            MmkvUtils.save("unique_id", id);
        }
        return id;
    }

    /**
     * Each public check passes one fixed package name to isInstalled.
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that is mapped to
     * false. Flags 0 asks for no extra package details.
     */
    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
