package com.wellemex.libdatarepository.bean;

/**
 * A created order: payerType "ALI" or "WX", with the signed order for that payer.
 */
public class OrderBean {
    public String payerType;
    public String signOrder;
    public String newWxSignOrder;
}
