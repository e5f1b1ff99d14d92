/*
 * Route path constants for the home module, each made of the "/home/route/" prefix plus the
 * constant's own name.
 */
package com.jalvivan.module_route;

public class HomeModuleRoute {

  private static final String PREFIX = "/home/route/";


  public static final String AUTO_COPYWRITING_ACTIVITY  = PREFIX + "AUTO_COPYWRITING_ACTIVITY";

  public static final String HOME_PAGE  = PREFIX + "HOME_PAGE";

  public static final String MINE_PAGE  = PREFIX + "MINE_PAGE";
}
