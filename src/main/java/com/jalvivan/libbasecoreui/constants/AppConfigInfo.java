package com.jalvivan.libbasecoreui.constants;

/** App build values, filled in by the Application at start. */
public class AppConfigInfo {
    public static String APPLICATION_ID = "";
    public static String APP_COMPANY = "";
    public static boolean APP_DEBUG;
    public static String APP_NAME = "";
    public static String CHANNEL = "";
    public static int VERSION_CODE;
    public static String VERSION_NAME = "";
    public static String UNIQUE_ID = "";
    /** Opened by AppUtil.openCustomerService. */
    public static String CUSTOMER_SERVICE = "mailto:service@example.com";
}
