package com.wellemex.libdatarepository.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters carried as JSON in OrderBean.newWxSignOrder.
 */
public class WxSignBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public long timestamp;
    @SerializedName("package")
    public String wxPackage;
    public String sign;
}
