package com.fenberex.app.blk.io;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GroupDataParserTest {

	/** The reward pages' month loop (endTime back to startTime) ends, across a year boundary. */
	@Test
	public void monthLoopFromEndTimeReachesStartTime() {
		String month = "2016-02";
		List<String> months = new ArrayList<String>();
		months.add(month);
		while (!month.equals("2015-11") && months.size() < 10) {
			month = GroupDataParser.nextMonth(month);
			months.add(month);
		}
		assertEquals("[2016-02, 2016-01, 2015-12, 2015-11]", months.toString());
		assertEquals("2015", GroupDataParser.getYear(month));
		assertEquals("11", GroupDataParser.getMonth(month));
	}
}
