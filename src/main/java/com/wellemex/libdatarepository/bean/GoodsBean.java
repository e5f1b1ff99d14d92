package com.wellemex.libdatarepository.bean;

/**
 * A member level for sale; prices are in fen. isSelect is screen state only.
 */
public class GoodsBean {
    public int goodId;
    public String name;
    public int price;
    public int originalPrice;
    public boolean isSelect;
}
