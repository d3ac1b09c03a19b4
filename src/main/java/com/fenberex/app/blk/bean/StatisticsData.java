/*
 * Pairs a list of FansAddData growth entries with one BaseData value; toString joins both through
 * their own toString and prints "null" for an unset field.
 */
package com.fenberex.app.blk.bean;

import java.util.List;

public class StatisticsData {
	
	private List<FansAddData> grow;
	private BaseData base;
	public List<FansAddData> getGrow() {
		return grow;
	}
	public BaseData getBase() {
		return base;
	}
	public void setGrow(List<FansAddData> grow) {
		this.grow = grow;
	}
	public void setBase(BaseData base) {
		this.base = base;
	}
	@Override
	public String toString() {
		return "StatisticsData [grow=" + grow + ", base=" + base + "]";
	}
	
	

}
