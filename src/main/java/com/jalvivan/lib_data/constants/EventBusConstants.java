package com.jalvivan.lib_data.constants;

/**
 * Codes of EventEntity events (1010 is taken by the recommend switch).
 */
public class EventBusConstants {
    public static final int LOGIN_SUCCESS = 1001;
    public static final int LOGIN_OUT = 1002;
    public static final int PAY_SUCCESS = 1003;
    public static final int UPDATE_USER_INFO = 1004;
    public static final int UPDATE_LINES = 1005;
}
