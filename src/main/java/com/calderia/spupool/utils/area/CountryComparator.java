/*
 * Sorts CountrySortModel entries by sortLetters, putting "@" first, "#" last and everything else
 * in string order.
 */
package com.calderia.spupool.utils.area;

import java.util.Comparator;

public class CountryComparator implements Comparator<CountrySortModel> {

	@Override
	public int compare(CountrySortModel o1, CountrySortModel o2) {
		// A null sortLetters on either side throws NullPointerException.
		if (o1.sortLetters.equals(o2.sortLetters)) {
			return 0;
		} else if (o1.sortLetters.equals("@")
				|| o2.sortLetters.equals("#")) {
			return -1;
		} else if (o1.sortLetters.equals("#") || o2.sortLetters.equals("@")) {
			return 1;
		} else {
			return o1.sortLetters.compareTo(o2.sortLetters);
		}
	}

}
