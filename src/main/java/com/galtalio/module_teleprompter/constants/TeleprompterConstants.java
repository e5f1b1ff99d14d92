/*
 * Integer codes that tell a plain script row from a folder row.
 */
package com.galtalio.module_teleprompter.constants;

public class TeleprompterConstants {
    public static class VIEW_TYPE {
        /**
         * LINES is 0 and DIRECTORY is 1; rows are built with these values and folders are queried
         * by them.
         */
        public static int LINES = 0;
        public static int DIRECTORY = 1;
    }
}
