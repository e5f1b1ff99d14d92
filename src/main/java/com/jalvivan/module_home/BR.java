package com.jalvivan.module_home;

public class BR {
    public static final int _all = 0;
    public static final int itemData = 2;
    public static final int itemPosition = 3;
    public static final int presenter = 5;
    public static final int view = 8;
}
