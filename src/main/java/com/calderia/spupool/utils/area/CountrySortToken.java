/*
 * Holds three spelling strings, each starting empty rather than null.
 */
package com.calderia.spupool.utils.area;

public class CountrySortToken {
	
	public String simpleSpell;	
	public String wholeSpell;
	public String chName;

	public CountrySortToken() {
		this.simpleSpell = "";
		this.wholeSpell = "";
		this.chName = "";
	}

}
