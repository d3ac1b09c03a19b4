/*
 * Orders AllCityInfo entries by the first character of their pinyin string, so AllCityFragment can
 * sort its full city list. Only that first character counts, so two cities with the same initial
 * compare as equal.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.bean.AllCityInfo;

import java.util.Comparator;

class AllCityComparator implements Comparator {
	final AllCityFragment allCityFragment;

	AllCityComparator(AllCityFragment allCityFragment) {
		this.allCityFragment = allCityFragment;
	}

	@Override
	public int compare(Object paramObject1, Object paramObject2) {
		return compareByPinyin((AllCityInfo) paramObject1,
				(AllCityInfo) paramObject2);
	}

	public int compareByPinyin(AllCityInfo paramCityEntity1,
			AllCityInfo paramCityEntity2) {
		String str1 = paramCityEntity1.getPinyin().substring(0, 1);
		String str2 = paramCityEntity2.getPinyin().substring(0, 1);
		// compareTo on one-character strings compares the char values, so "b" against "s" gives a
		// negative number; Collections.sort is stable, so cities with equal initials keep the
		// order CityDao.findAll returned them in.
		int i = str1.compareTo(str2);
		if (i == 0)
			i = str1.compareTo(str2);
		return i;
	}
}
