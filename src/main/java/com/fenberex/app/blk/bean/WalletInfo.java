/*
 * Holds a wallet summary as strings: total asset, today, week and current-month income, daily
 * average and historical high. Separate OfRoad figures cover today, the week and the month. Values
 * are stored exactly as set, with no parsing or arithmetic, so any number conversion or formatting
 * happens where they are read.
 */
package com.fenberex.app.blk.bean;

/**
 * None of the nine fields has a default, so each stays null until its setter runs; a display must
 * handle that case rather than expect "0".
 */
public class WalletInfo {

	// 总资产
	private String totalAsset;
	// 当前月收入
	private String currentMonthIncome;
	// 平均每日收入
	private String averageDayIncome;
	// 本月小路收入
	private String currentMonthIncomeOfRoad;
	// 今日收入
	private String todayIncome;
	// 本周收入
	private String weekIncome;
	// 历史最高收入
	private String historyHighIncome;
	// 小路今日收入
	private String todayIncomeOfRoad;
	// 小路本周收入
	private String weekIncomeOfRoad;

	/**
	 * The accessors are sorted by name, not by field order, and each one only reads or writes its
	 * own field.
	 */
	public String getAverageDayIncome() {
		return averageDayIncome;
	}

	public String getCurrentMonthIncome() {
		return currentMonthIncome;
	}

	public String getCurrentMonthIncomeOfRoad() {
		return currentMonthIncomeOfRoad;
	}

	public String getHistoryHighIncome() {
		return historyHighIncome;
	}

	public String getTodayIncome() {
		return todayIncome;
	}

	public String getTodayIncomeOfRoad() {
		return todayIncomeOfRoad;
	}

	public String getTotalAsset() {
		return totalAsset;
	}

	public String getWeekIncome() {
		return weekIncome;
	}

	public String getWeekIncomeOfRoad() {
		return weekIncomeOfRoad;
	}

	public void setAverageDayIncome(String averageDayIncome) {
		this.averageDayIncome = averageDayIncome;
	}

	public void setCurrentMonthIncome(String currentMonthIncome) {
		this.currentMonthIncome = currentMonthIncome;
	}

	public void setCurrentMonthIncomeOfRoad(String currentMonthIncomeOfRoad) {
		this.currentMonthIncomeOfRoad = currentMonthIncomeOfRoad;
	}

	public void setHistoryHighIncome(String historyHighIncome) {
		this.historyHighIncome = historyHighIncome;
	}

	public void setTodayIncome(String todayIncome) {
		this.todayIncome = todayIncome;
	}

	public void setTodayIncomeOfRoad(String todayIncomeOfRoad) {
		this.todayIncomeOfRoad = todayIncomeOfRoad;
	}

	public void setTotalAsset(String totalAsset) {
		this.totalAsset = totalAsset;
	}

	public void setWeekIncome(String weekIncome) {
		this.weekIncome = weekIncome;
	}

	public void setWeekIncomeOfRoad(String weekIncomeOfRoad) {
		this.weekIncomeOfRoad = weekIncomeOfRoad;
	}

}
