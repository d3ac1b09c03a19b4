/*
 * Shared listener for every POST the message fragment sends. Because one instance serves all
 * requests, it dispatches on the static MessageFragment.requestType, which holds the type of the
 * most recently started request. Types 27 (ask-road page) and 30 (listener page) close any pending
 * pull animation and append the parsed page. Type 28 advances the selected ask-road item's audio
 * status, 32 reports the reply result, and 31 gets no handling.
 */
package com.fenberex.app.blk.fragment;

import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import com.fenberex.app.blk.bean.MessageInfo;
import com.fenberex.app.blk.io.ResponseParser;

import java.util.ArrayList;

class HttpResponseCallback extends TextResponseListener{
	
	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onSuccess(int statusCode, String content) {
		// Parsed once up front; every branch treats "0" as success.
		String errorCode = ResponseParser.getErrorCode(content);
		switch(MessageFragment.requestType){
			case 27:
				if (MessageFragment.refreshing) {
					MessageFragment.refreshLayout.refreshFinish(0);
					MessageFragment.refreshLayout.loadmoreFinish(0);
					MessageFragment.refreshing=false;
				}
				MessageFragment.handleAskRoadResponse(errorCode, content);
				break;
			case 28:
				// Only status "1" is advanced to "2", so a repeated response leaves the item
				// unchanged.
				if(MessageFragment.askRoadItems.get(MessageFragment.selectedIndex).getAudioStatus().equals("1")){
					MessageFragment.askRoadItems.get(MessageFragment.selectedIndex).setAudioStatus("2");
					MessageFragment.askAdapter.notifyDataSetChanged();
				}
				break;
			case 30:
				if (MessageFragment.refreshing) {
					MessageFragment.refreshLayout.refreshFinish(0);
					MessageFragment.refreshLayout.loadmoreFinish(0);
					MessageFragment.refreshing=false;
				}
				if ("0".equals(errorCode)) {
					MessageFragment.askTab.setTextSize(15);
					MessageFragment.listenTab.setTextSize(18);
					MessageFragment.listenTab.getPaint().setFakeBoldText(true);
					MessageFragment.askTab.getPaint().setFakeBoldText(false);
					MessageFragment.pageInfo = ResponseParser.pageInfoMessage;
					MessageFragment.newListenerMessages = new ArrayList<MessageInfo>();
					MessageFragment.newListenerMessages = ResponseParser
							.parseMessageList(content);
					if (!ValidationUtil.isEmpty(MessageFragment.newListenerMessages)) {//有数据
						MessageFragment.listenerMessages.addAll(MessageFragment.newListenerMessages);
						MessageFragment.listenerAdapter.setMessages(MessageFragment.listenerMessages);
						MessageFragment.listView.setAdapter(MessageFragment.listenerAdapter);
						// -1 means a refresh or load-more cleared the selection; the list then
						// scrolls to the first new row, e.g. 40 rows after adding 20 selects row
						// 20.
						if(MessageFragment.selectedIndex!=-1){
							MessageFragment.listView.setSelection(MessageFragment.selectedIndex);
						}else{
							MessageFragment.listView.setSelection(MessageFragment.listenerAdapter.getCount()
									-MessageFragment.newListenerMessages.size());
						}
					} else {//没有数据
						// listenerPage is pre-incremented before the request, so 1 means the first
						// page came back empty; the adapter is still attached so the list shows no
						// rows.
						if (MessageFragment.listenerPage == 1) {
							MessageFragment.listView.setAdapter(MessageFragment.listenerAdapter);
							ToastUtil.show("亲爱的，暂时没有听众消息哟");
						} else {
							ToastUtil.show("没有更多数据啦");
						}
					}
				}
				break;
			case 32:
				if ("0".equals(errorCode)) {
					ToastUtil.show("转发成功");
				} else {
					ToastUtil.show("转发失败");
				}
				break;
		}
	}
	
	@Override
	public void onFailure(int statusCode, String errorMsg, Throwable error) {
		ToastUtil.show(errorMsg);
		// Only the paging requests can follow a pull, so only they close the pull animation, here
		// with result code 1 instead of 0.
		if (MessageFragment.requestType == 27||MessageFragment.requestType == 30) {
			if (MessageFragment.refreshing) {
				MessageFragment.refreshLayout.refreshFinish(1);
				MessageFragment.refreshLayout.loadmoreFinish(1);
				MessageFragment.refreshing=false;
			}
		}
	}
	
	@Override
	public void onFinish() {
		
	}
}
