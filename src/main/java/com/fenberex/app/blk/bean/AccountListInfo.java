/*
 * Getter-only record: with no setters, its fields are filled by reflection or keep null and 0.
 */
package com.fenberex.app.blk.bean;

/**
 * One row of the account detail: date text, amount as text, status 1 processing / 2 failed /
 * 3 succeeded.
 */
public class AccountListInfo {

	private String	data;
	private String	money;
	private int		status;

	public String getData() {
		return this.data;
	}

	public String getMoney() {
		return this.money;
	}

	public int getStatus() {
		return this.status;
	}

}
