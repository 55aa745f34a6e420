/*
 * Adds a sort token and a sortLetters field to CountryModel. sortLetters starts as null and must
 * be set before sorting with CountryComparator.
 */
package com.calderia.spupool.utils.area;

public class CountrySortModel extends CountryModel{
	public CountrySortToken sortToken = new CountrySortToken();
	public String sortLetters;  //显示数据拼音的首字母
	
	public CountrySortModel(String countryName,String countryNumber,String countrySortKey,String url){
		super(countryName, countryNumber, countrySortKey, url);
	}
	
}
