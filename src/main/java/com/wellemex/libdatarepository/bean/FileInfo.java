package com.wellemex.libdatarepository.bean;

/**
 * A local document offered for recognition.
 */
public class FileInfo {
    public String name;
    public String path;
    public long size;
    public long time;
}
