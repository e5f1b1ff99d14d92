package com.wellemex.libdatarepository.bean;

/**
 * One copywriting entry of res-ext/list.
 */
public class ResExtBean {
    public String name;
    public String stDesc;
}
