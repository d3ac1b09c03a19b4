/*
 * Groups a list of listener rewards, a list of presents and a total held as a string. The setters
 * store the given list references, so callers share those lists.
 */
package com.fenberex.app.blk.bean;

import java.util.List;

public class DayEarningsInfo {

	private List<ListenerRewardListInfo>	listenerRewardList;




	private List<PresentListInfo>			presentList;
	private String							totalNum;

	public List<ListenerRewardListInfo> getListenerRewardList() {
		return this.listenerRewardList;
	}


	public List<PresentListInfo> getPresentList() {
		return this.presentList;
	}


	public String getTotalNum() {
		return this.totalNum;
	}


	public void setListenerRewardList(final List<ListenerRewardListInfo> listenerRewardList) {
		this.listenerRewardList = listenerRewardList;
	}



	public void setPresentList(final List<PresentListInfo> presentList) {
		this.presentList = presentList;
	}


	public void setTotalNum(final String totalNum) {
		this.totalNum = totalNum;
	}

}
