package com.jalvivan.module_route;

/**
 * Paths are built from PREFIX, e.g. USER_VIP_ACTIVITY is "/usermodule/route/USER_VIP_ACTIVITY".
 */
public class UserModuleRoute {

  private static final String PREFIX = "/usermodule/route/";

  public static final String USER_PHONE_LOGIN  = PREFIX + "USER_PHONE_LOGIN";

  public static final String USER_INFO_ACTIVITY  = PREFIX + "USER_INFO_ACTIVITY";

  public static final String USER_VIP_ACTIVITY  = PREFIX + "USER_VIP_ACTIVITY";
}
