package com.wellemex.libdatarepository.bean;

/**
 * Reply to app-v/check: whether latestV is newer than the version sent, and what it brings.
 */
public class AppVersionBean {
    public boolean needUpdate;
    public String latestV;
    public String desc;
}
