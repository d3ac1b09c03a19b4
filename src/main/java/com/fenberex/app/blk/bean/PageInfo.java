/*
 * Getter-only paging counts; both stay 0 unless filled by reflection.
 */
package com.fenberex.app.blk.bean;

/**
 * The "pageInfo" object of the paged lists.
 */
public class PageInfo {

	private int	totalPage;
	private int	totalCount;

	public int getTotalPage() {
		return this.totalPage;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

}
