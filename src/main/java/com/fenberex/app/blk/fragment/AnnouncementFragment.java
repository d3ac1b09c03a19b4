/*
 * Lets a user send a notice and see today's notices. createView finds the views, fires the first
 * list request, and then wires the send click and text watcher. Each request sets requestType just
 * before posting, and a new AnnouncementHttpCallback captures it, so a reply goes to
 * handleNoticeList (1) or handleSendResult (2). A successful send reloads the list and clears the
 * input.
 */
package com.fenberex.app.blk.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.NoticeAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.HistoryNoticeInfo;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import java.util.List;

import library.util.ToastUtil;
import library.util.ValidationUtil;

public class AnnouncementFragment extends PageFragment
{

	/**
	 * Always reports success so the page shows at once; the notice request starts from initViews
	 * instead.
	 */
	@Override
	protected LoadResult getLoadResult()
	{
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData()
	{
	}
	
	@Override
	protected View createView()
	{
		View rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_announcement, null);

		initViews(rootView);
		bindListeners();

		return rootView;
	}

	@Override
	public void onPause()
	{
		// Sets the shared static state to -1 while paused, and onResume sets it to 1, each before
		// calling super.
		AppBaseApplication.currentState = -1;
		super.onPause();
	}

	@Override
	public void onResume()
	{
		AppBaseApplication.currentState = 1;
		super.onResume();
	}

	private void initViews(View rootView)
	{
		inputEdit = (EditText) rootView.findViewById(R.id.et_input_notice);
		sendButton = (TextView) rootView.findViewById(R.id.tv_publish_send);
		noticeList = (ListView) rootView.findViewById(R.id.lv_today_notice);
		
		titleView = (TextView) rootView.findViewById(R.id.tv_today_notice);

		// The list request goes out during view creation, before bindListeners has attached the
		// click and text listeners.
		loadTodayNotice();
	}

	private String inputText;
	EditText inputEdit;

	private TextView sendButton;
	private ListView noticeList;

	/** 点击监听器 */
	private View.OnClickListener sendClickListener = new AnnouncementClickListener(this);

	private void bindListeners()
	{
		sendButton.setOnClickListener(sendClickListener);
		inputEdit.addTextChangedListener(new NoticeTextWatcher(this));
	}


	public void loadTodayNotice()
	{
		String[] keys = new String[] { "size", "accountID", "currentPage" };
		String[] values = new String[] { "100", AppBaseApplication.userInfo.getAccountID(), "1" };

		// Must be set before the callback is built, because its constructor copies it; the request
		// asks for page 1 with a size of 100.
		requestType =1;
		UploadHelper.post("http://beta.app.example/renrenplay/announcement/getTodayAnnouncement", keys, values, new AnnouncementHttpCallback(this));
	}

	public void sendNotice()
	{
		// Trimming comes first, so input made only of spaces becomes an empty string before the
		// empty check and nothing is posted.
		inputText = inputEdit.getText().toString().trim();
		if (ValidationUtil.isEmpty(inputText))
		{
			ToastUtil.show("亲,公告内容还没有输入哦");
			return;
		}

		String[] keys = new String[] { "sendContent", "accountID" };
		String[] values = new String[] { inputText, AppBaseApplication.userInfo.getAccountID() };

		requestType =2;
		UploadHelper.post("http://beta.app.example/renrenplay/announcement/send", keys, values, new AnnouncementHttpCallback(this));
	}

	int requestType;


	final void handleNoticeList(String errorCode, String result)
	{
		if ("0".equals(errorCode))
		{
			// A new adapter is built on every success, so a reload replaces the shown list rather
			// than adding to it.
			noticeItems = ResponseParser.parseHistoryNotices(result);
			noticeAdapter = new NoticeAdapter(activity);
			noticeAdapter.addNotices(noticeItems);
			noticeList.setAdapter(noticeAdapter);
		}
		else
		{
			ToastUtil.show("公告获取失败");
		}
	}
	
	void handleSendResult(String errorCode, String result)
	{
		if ("0".equals(errorCode))
		{
			ToastUtil.show("公告发送成功");
			loadTodayNotice();
			inputEdit.setText("");
		}
		else
		{
			ToastUtil.show("公告发送失败");
		}
	}
	
	private List<HistoryNoticeInfo> noticeItems;
	private NoticeAdapter noticeAdapter;
	
	TextView titleView;

}
