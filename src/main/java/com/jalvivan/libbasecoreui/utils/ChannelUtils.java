/*
 * Both getters return the same configured constant, so the general channel and the login channel
 * are always equal.
 */
package com.jalvivan.libbasecoreui.utils;

import com.jalvivan.libbasecoreui.constants.AppConfigInfo;

public class ChannelUtils {
    public static String getChannel() {
        return AppConfigInfo.CHANNEL;
    }

    public static String getLoginChannel() {
        return AppConfigInfo.CHANNEL;
    }
}
