/*
 * Holds the logged-in user's token, id and phone as mutable strings; being Serializable, it can be
 * written out and read back whole.
 */
package com.calderia.spupool.bean;

import java.io.Serializable;

/**
 * 登录返回的用户信息 (userLogin), 存于 user_info
 */
public class UserInfoBean implements Serializable {

    private String token;
    private String id;
    private String phone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
