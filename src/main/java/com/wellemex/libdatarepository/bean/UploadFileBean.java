package com.wellemex.libdatarepository.bean;

/**
 * Reply to an upload: where the stored file can be read.
 */
public class UploadFileBean {
    public String url;
}
