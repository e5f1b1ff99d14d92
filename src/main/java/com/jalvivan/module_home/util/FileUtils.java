/*
 * Helpers that turn a File into a FileInfo record and test whether a path ends with one of several
 * suffixes.
 */
package com.jalvivan.module_home.util;

import com.wellemex.libdatarepository.bean.FileInfo;

import java.io.File;
import java.util.Locale;

public class FileUtils {
    public static FileInfo getFileInfoFromFile(File file) {
        FileInfo info = new FileInfo();
        info.name = file.getName();
        info.path = file.getAbsolutePath();
        // File.length and lastModified return 0 for a file that does not exist, so a missing file
        // gives size 0 and time 0 rather than an error.
        info.size = file.length();
        info.time = file.lastModified();
        return info;
    }

    /** True when the path ends with one of the suffixes, ignoring case. */
    public static boolean checkSuffix(String path, String[] suffixes) {
        // Locale.ROOT keeps the comparison independent of the device language. Example: "A.PDF"
        // with suffix ".pdf" matches. An empty suffix array returns false.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith(suffix.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }
}
