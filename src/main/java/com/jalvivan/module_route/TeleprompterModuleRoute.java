/*
 * Route path constants for the teleprompter module, each made of the "/teleprompter/route/" prefix
 * plus the constant's name.
 */
package com.jalvivan.module_route;

public class TeleprompterModuleRoute {

  private static final String PREFIX = "/teleprompter/route/";

  //台本页
  public static final String TELEPROMPTER_PAGE  = PREFIX + "TELEPROMPTER_PAGE";

  public static final String CREATE_TELEPROMPTER_ACTIVITY  = PREFIX + "CREATE_TELEPROMPTER_ACTIVITY";

}
