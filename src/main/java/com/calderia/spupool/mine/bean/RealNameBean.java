/*
 * Carries the real-name form's values between screens and into storage; being Serializable lets it
 * travel as an extra. Each field is set on its own as the user fills in the form, so any field may
 * still be null when the object is read. userId and country have setters but no getters, so they
 * are read back only when the whole object is serialized.
 */
package com.calderia.spupool.mine.bean;

import java.io.Serializable;

/**
 * The real-name form as the user fills it in: kept in pref "user_certificate_info" and handed from
 * screen to screen as extra "REAL_NAME". Images hold the URLs the upload returned.
 */
public class RealNameBean implements Serializable {

    /**
     * Set only through setUserId; no getter exists.
     */
    private String userId;
    private String idCardName;
    private String sex;
    private String cardType;
    private String idCard;
    private String country;
    /**
     * The three image slots are independent; setting one leaves the others as they were, and an
     * unset slot stays null.
     */
    private String idCardImg1;
    private String idCardImg2;
    private String idCardImg3;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Like userId, country can be written but is not read back by any getter.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public String getIdCardImg1() {
        return idCardImg1;
    }

    public void setIdCardImg1(String idCardImg1) {
        this.idCardImg1 = idCardImg1;
    }

    public String getIdCardImg2() {
        return idCardImg2;
    }

    public void setIdCardImg2(String idCardImg2) {
        this.idCardImg2 = idCardImg2;
    }

    public String getIdCardImg3() {
        return idCardImg3;
    }

    public void setIdCardImg3(String idCardImg3) {
        this.idCardImg3 = idCardImg3;
    }
}
