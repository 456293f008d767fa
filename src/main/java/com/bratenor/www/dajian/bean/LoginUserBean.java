/*
 * One Realm row per stored account name; userName is its only column, and nothing here stops the
 * same name being stored twice.
 */
package com.bratenor.www.dajian.bean;

import io.realm.RealmObject;

/**
 * 本机登录过的账号,存在Realm中,登录框的下拉列表由它而来
 */
public class LoginUserBean extends RealmObject {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
