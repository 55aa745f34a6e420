/*
 * Holds one country or region entry. The constructor also derives a copy of the number with spaces
 * and hyphens removed.
 */
package com.calderia.spupool.utils.area;

import android.graphics.drawable.Drawable;

/**
 * 国家/地区实体类
 *
 */
public class CountryModel {
	/**
	 * 国家名称
	 */
	public String countryName;
	/**
	 * 图片
	 */
	public Drawable contactPhoto;
	/**
	 * 国家号码
	 */
	public String countryNumber;
	/**
	 * 国家号码去除空格与分隔符
	 */
	public String simpleCountryNumber;
	/**
	 * 分类的key
	 */
	public String countrySortKey;
	/**
	 * 如果是网络图片使用url地址
	 */
	public String url;
	
	public CountryModel(String countryName,String countryNumber,String countrySortKey,String url){
		this.countryName = countryName;
		this.countryNumber = countryNumber;
		this.countrySortKey = countrySortKey;
		this.url = url;
		if(countryNumber!=null){
			// For example, "1-264" becomes "1264". When countryNumber is null, simpleCountryNumber
			// stays null.
			simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
		}
	}
	
}
