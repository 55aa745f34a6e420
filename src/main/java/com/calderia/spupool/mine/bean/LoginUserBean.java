/*
 * Holds the logged-in user's profile as a Serializable value object with one getter and one setter
 * per field and no other logic. No serialVersionUID is declared, so Java serialization computes
 * one from the class's shape. Adding, removing or renaming a field therefore makes previously
 * serialized instances unreadable.
 */
package com.calderia.spupool.mine.bean;

import java.io.Serializable;

/**
 * 登陆之后的用户，里面含有用户的信息
 */

public class LoginUserBean implements Serializable{
    /**
     * id, is_pass and sex default to 0, and the String fields default to null, until a setter or
     * deserialization fills them.
     */
    private int id;
    private String phone;
    private String idcard_name;
    private String level;
    private int is_pass;
    private String nodeLevel;
    private String referee_user_phone;
    private String referee_user_name;
    private String head_image_url;
    private int sex;
    private String email;
    /**
     * The accessor names keep the fields' underscores, as in getReferee_user_name, so callers must
     * use those exact spellings.
     */
    public String getNodeLevel() {
        return nodeLevel;
    }

    public void setNodeLevel(String nodeLevel) {
        this.nodeLevel = nodeLevel;
    }

    public String getReferee_user_name() {
        return referee_user_name;
    }

    public void setReferee_user_name(String referee_user_name) {
        this.referee_user_name = referee_user_name;
    }

    public String getReferee_user_phone() {
        return referee_user_phone;
    }

    public void setReferee_user_phone(String referee_user_phone) {
        this.referee_user_phone = referee_user_phone;
    }

    public int getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(int is_pass) {
        this.is_pass = is_pass;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHead_image_url() {
        return head_image_url;
    }

    public void setHead_image_url(String head_image_url) {
        this.head_image_url = head_image_url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
