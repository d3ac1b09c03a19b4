/*
 * Works on month strings by position. The year is the first four characters, the month is the last
 * two, and whatever lies between is kept as the separator.
 */
package com.fenberex.app.blk.io;

/**
 * Month strings of the reward pages, "yyyy-MM" (the year first, the month in the last two digits).
 */
public class GroupDataParser {

	public static String getYear(String month) {
		return month.substring(0, 4);
	}

	public static String getMonth(String month) {
		return month.substring(month.length() - 2);
	}

	/**
	 * The month before, in the same form: the month list runs from endTime back to startTime.
	 */
	public static String previousMonth(String month) {
		int year = Integer.parseInt(getYear(month));
		int m = Integer.parseInt(getMonth(month)) - 1;
		// January steps back to December of the year before, keeping the separator: year Y with
		// month 01 gives year Y-1 and month 12.
		if (m == 0) {
			m = 12;
			year--;
		}
		// Months below 10 get a leading zero, so the result keeps the two-digit form that getMonth
		// reads.
		return year + month.substring(4, month.length() - 2) + (m < 10 ? "0" + m : String.valueOf(m));
	}
}
