package com.wellemex.libdatarepository.bean;

/**
 * One goods entry of an order request.
 */
public class GoodsListBean {
    public int id;
    public int price;
}
