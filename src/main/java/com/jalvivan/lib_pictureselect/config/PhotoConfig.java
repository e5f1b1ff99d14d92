package com.jalvivan.lib_pictureselect.config;

public class PhotoConfig {
    /** What the system picker offers: pictures or videos. */
    public enum Mode {
        PHOTO, VIDEO
    }
}
