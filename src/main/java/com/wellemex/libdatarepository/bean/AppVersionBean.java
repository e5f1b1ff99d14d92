package com.wellemex.libdatarepository.bean;

/**
 * Reply to app-v/check: whether latestV is newer than the version sent, what it brings, and the
 * payment switch for the channel sent (stored as "key_pay").
 */
public class AppVersionBean {
    public boolean needUpdate;
    public String latestV;
    public String desc;
    public boolean paySwitch;
}
