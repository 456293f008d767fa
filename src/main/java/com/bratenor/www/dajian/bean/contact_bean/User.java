/*
 * A mutable contact entry with a name, an id and a level. level can only be written here, and its
 * setter takes any int, not just 0, 1 or 2.
 */
package com.bratenor.www.dajian.bean.contact_bean;

/**
 * 通讯录中的一个联系人
 */
public class User {

    private String userName;
    private String easeuserId;
    private int level;  //0 上级单位, 1 本级单位, 2 下级单位

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEaseuserId() {
        return easeuserId;
    }

    public void setEaseuserId(String easeuserId) {
        this.easeuserId = easeuserId;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
