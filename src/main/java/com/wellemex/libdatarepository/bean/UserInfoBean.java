package com.wellemex.libdatarepository.bean;

/**
 * The signed-in user. level 0 is an ordinary user, 9 a permanent member, others members until
 * dueTime.
 */
public class UserInfoBean {
    public String account;
    public String nickName;
    public String phone;
    public String type;
    public int level;
    public String dueTime;
}
