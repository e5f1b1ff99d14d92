/*
 * Initializes the teleprompter module by passing the given Context to the init method of the
 * TeleprompterDbManager instance.
 */
package com.galtalio.module_teleprompter.util;

import android.content.Context;

import com.galtalio.module_teleprompter.manager.TeleprompterDbManager;

public class TeleprompterModuleInitUtils {
    public static void init(Context context) {
        TeleprompterDbManager.getInstance().init(context);
    }
}
