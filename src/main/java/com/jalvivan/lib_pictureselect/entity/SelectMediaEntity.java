package com.jalvivan.lib_pictureselect.entity;

/** One picked item; targetPath is a readable copy in the app's cache dir. */
public class SelectMediaEntity {
    private final String targetPath;

    public SelectMediaEntity(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getTargetPath() {
        return targetPath;
    }
}
