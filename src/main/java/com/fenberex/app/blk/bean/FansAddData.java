/*
 * Pairs a num string with a data string. toString labels the object Grow and prints num before
 * data.
 */
package com.fenberex.app.blk.bean;

public class FansAddData {
	private String	data;
	private String	num;


	public String getData() {
		return this.data;
	}

	public String getNum() {
		return this.num;
	}

	public void setData(final String data) {
		this.data = data;
	}

	public void setNum(final String num) {
		this.num = num;
	}


	@Override
	public String toString() {
		return "Grow [num=" + this.num + ", data=" + this.data + "]";
	}

}
