/*
 * One Realm row per chat message. ChatActivity finds rows by userId and creates them inside a
 * write transaction; the setters too must run inside one when the row is stored in Realm.
 */
package com.bratenor.www.dajian.bean.contact_bean;

import io.realm.RealmObject;

/**
 * 聊天记录,一条消息一行;userId 为对方(联系人)的id
 * 退出登录时全部删除
 */
public class RealmTest extends RealmObject {

    private String userId;
    private String message;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
