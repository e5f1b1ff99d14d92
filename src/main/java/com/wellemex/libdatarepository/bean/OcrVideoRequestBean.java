/*
 * Carries the requestId that aliOcrVideoRequest parses from its response.
 */
package com.wellemex.libdatarepository.bean;

public class OcrVideoRequestBean {

    public String requestId;

}
