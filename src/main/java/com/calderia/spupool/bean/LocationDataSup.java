/*
 * A LitePal-persisted snapshot of one location. It holds latitude and longitude as doubles, plus
 * the address split into country, province, city, district, street and number, with their codes
 * and a free-text description. Each field is a plain property with a getter and setter and no
 * validation. Because the class is Serializable, a whole record can also be passed between
 * components.
 */
package com.calderia.spupool.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class LocationDataSup extends LitePalSupport implements Serializable {


    /**
     * 纬度
     */
    private double mLatitudes;

    /**
     * 经度
     */
    private double mLongitudes;

    /**
     * 详细地址
     */
    private String mAddresss;

    /**
     * 省
     */
    private String mProvinces;

    /**
     * 市
     */
    private String mCtys;

    /**
     * 城市编号
     */
    private String mCityCodes;

    /**
     * 国家
     */
    private String mCountrys;

    /**
     * 国家编号
     */
    private String mCountryCodes;

    /**
     * 区
     */
    private String mDistricts;

    /**
     * 街道
     */
    private String mStreets;

    /**
     * 门牌号
     */
    private String mStreetNumbers;


    /**
     * 当前详细定位描述
     */
    private String mLocationDescribes;

    /**
     * Latitude and longitude are primitive doubles, so a record whose position was never set reads
     * 0.0 rather than null.
     */
    public double getmLatitudes() {
        return mLatitudes;
    }

    public void setmLatitudes(double mLatitudes) {
        this.mLatitudes = mLatitudes;
    }

    public double getmLongitudes() {
        return mLongitudes;
    }

    public void setmLongitudes(double mLongitudes) {
        this.mLongitudes = mLongitudes;
    }

    /**
     * The address parts are independent strings. Setting one does not update the full address or
     * any other part, and each stays null until it is set.
     */
    public String getmAddresss() {
        return mAddresss;
    }

    public void setmAddresss(String mAddresss) {
        this.mAddresss = mAddresss;
    }

    public String getmProvinces() {
        return mProvinces;
    }

    public void setmProvinces(String mProvinces) {
        this.mProvinces = mProvinces;
    }

    public String getmCtys() {
        return mCtys;
    }

    public void setmCtys(String mCtys) {
        this.mCtys = mCtys;
    }

    /**
     * The city and country codes are kept as text, so any leading zeros are preserved.
     */
    public String getmCityCodes() {
        return mCityCodes;
    }

    public void setmCityCodes(String mCityCodes) {
        this.mCityCodes = mCityCodes;
    }

    public String getmCountrys() {
        return mCountrys;
    }

    public void setmCountrys(String mCountrys) {
        this.mCountrys = mCountrys;
    }

    public String getmCountryCodes() {
        return mCountryCodes;
    }

    public void setmCountryCodes(String mCountryCodes) {
        this.mCountryCodes = mCountryCodes;
    }

    public String getmDistricts() {
        return mDistricts;
    }

    public void setmDistricts(String mDistricts) {
        this.mDistricts = mDistricts;
    }

    public String getmStreets() {
        return mStreets;
    }

    public void setmStreets(String mStreets) {
        this.mStreets = mStreets;
    }

    public String getmStreetNumbers() {
        return mStreetNumbers;
    }

    public void setmStreetNumbers(String mStreetNumbers) {
        this.mStreetNumbers = mStreetNumbers;
    }

    /**
     * The description is stored next to the structured parts; it is not derived from them.
     */
    public String getmLocationDescribes() {
        return mLocationDescribes;
    }

    public void setmLocationDescribes(String mLocationDescribes) {
        this.mLocationDescribes = mLocationDescribes;
    }
}
