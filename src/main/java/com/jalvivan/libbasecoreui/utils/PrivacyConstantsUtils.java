/*
 * Holds the app and company names as public mutable statics that start empty, plus the kinds of
 * protocol document.
 */
package com.jalvivan.libbasecoreui.utils;

public class PrivacyConstantsUtils {
    public static String appName = "";
    public static String companyName = "";

    public enum ProtocolType {
        PRIVACY, USER_PROTOCOL, FAQ_PROTOCOL, BUY_PROTOCOL
    }
}
