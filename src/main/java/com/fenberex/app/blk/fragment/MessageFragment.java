/*
 * Message screen that shows either listener messages (voiceType 1) or ask-road requests (voiceType
 * 2) in one ListView. Almost all list, adapter, paging and view state is static, so the listeners,
 * handlers and the shared HTTP callback in this package read and write it directly. Each load
 * posts a page number and stores its type in requestType, and HttpResponseCallback appends the
 * parsed page and rebinds the adapter. Tapping a row downloads its audio, onFinished plays it and
 * updates its status, and a 61 s timer reloads the ask-road list while the page is not hidden.
 */
package com.fenberex.app.blk.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.MessageAdapter;
import com.fenberex.app.blk.adapter.MessageAudioClickCallback;
import com.fenberex.app.blk.adapter.RequestClickCallback;
import com.fenberex.app.blk.adapter.RequestMessageAdapter;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.MessageInfo;
import com.fenberex.app.blk.bean.PageInfo;
import com.fenberex.app.blk.bean.RequestMessageInfo;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.AudioPlayer;
import com.fenberex.app.blk.io.DownloadListener;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager;
import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MessageFragment extends PageFragment implements DownloadListener{
	public AudioPlayer audioPlayer;
	private TextView titleView;
	private ImageView headerIcon;
	static ListView listView;
	private View rootView;
	public static FragmentActivity activity;
	/**
	 * Overwritten by every send, so when requests overlap, each response is dispatched by the type
	 * of the later one.
	 */
	static int requestType = 0; // 正在请求中的请求类型
	// 请求成功回调函数和接口
	static MessageAdapter listenerAdapter;
	static RequestMessageAdapter askAdapter;
	private static TextResponseListener httpCallback = new HttpResponseCallback();
	static MessageAudioClickCallback replyClickListener;
	static RequestClickCallback helpClickListener;
	static TextView listenTab;
	static TextView askTab;
	/**
	 * Set by the refresh and load-more handlers and cleared by the response callback once it
	 * closes the pull animation.
	 */
	static boolean refreshing = false; // 正在刷新中
	static PullToRefreshLayout refreshLayout;
	HomeActivity homeActivity;
	static List<MessageInfo> listenerMessages; // 所有数据集合
	public static List<RequestMessageInfo> askRoadItems;
	/**
	 * Last page received; load-more compares its size with the page size to decide whether another
	 * page exists.
	 */
	static List<RequestMessageInfo> newAskRoads; // 接收到的数据集合
	static List<MessageInfo> newListenerMessages; // 接收到的数据集合
	/**
	 * True while a download runs; the auto-refresh task skips its reload meanwhile.
	 */
	public boolean hidden = false; // 是否切换到其他界面标记
	static int listenerPageSize = 20; // 每页条数
	static int askPageSize = 20;
	static PageInfo pageInfo;
	private Timer refreshTimer;
	/**
	 * Pre-incremented by the load methods, so 0 means no page requested yet and the next request
	 * sends page 1.
	 */
	static int listenerPage = 0; // 当前页码
	static int askPage = 0;
	/**
	 * -1 means no row chosen; otherwise it indexes the current list and drives both the scroll
	 * position and the status updates.
	 */
	static int selectedIndex = -1; // 当前选中项
	String requestAudioPath,replayAudioPath;
	String replayAudioId;
	@Override
	public void onFinished(boolean isSuccess) {
		if(HomeActivity.voiceType==1){
			if(isSuccess){
				audioPlayer.play(replayAudioPath);
				homeActivity.isPlaybackActive=true;
				// Sends request 31 for the played id, then sets the row's status to "1" locally so
				// the adapter redraws it without waiting for a reply.
				this.markListenerMessageRead(this.replayAudioId);
				listenerMessages.get(selectedIndex).setAudioStatus("1");
				listenerAdapter.notifyDataSetChanged();
			}else{
				ToastUtil.show("下载失败");
			}
		}else if(HomeActivity.voiceType==2){
			if(isSuccess){
				this.audioPlayer.play(requestAudioPath);
				homeActivity.isPlaybackActive = true;
				// Only rows still at status "1" are reported; the request-28 response then sets
				// them to "2".
				if(MessageFragment.askRoadItems.get(selectedIndex).getAudioStatus().equals("1")){
					MessageFragment.updateAskRoadStatus(MessageFragment.askRoadItems.get(selectedIndex).getAudioID());
				}
			}else{
				ToastUtil.show("下载失败");
			}
		}
	}
	/**
	 * Created with no looper argument, so it handles the timer's message on the thread that
	 * constructs the fragment, not on the timer thread.
	 */
	Handler timerHandler = new ReloadHandler(this);
	/**
	 * 加载数据
	 * @param type
	 */
	public static void startLoad(int type) {
		// A full reload always starts from a fresh list, adapter and page 0, so the next load
		// requests page 1 and nothing from the old list remains.
		selectedIndex = -1;
		if (type == 1 ) {
			listenerMessages = new ArrayList<MessageInfo>();
			// Until activity and the click callbacks are set, the list is only cleared and no
			// request is sent.
			if(activity!=null&&replyClickListener!=null){
				listenerAdapter = new MessageAdapter(activity, replyClickListener);
				listenerPage = 0;
				loadListenerMessages();
			}
		} else if(type == 2){
			askRoadItems = new ArrayList<RequestMessageInfo>();
			if(activity!=null&&helpClickListener!=null){
				askAdapter = new RequestMessageAdapter(activity, helpClickListener);
				askPage = 0;
				loadAskRoads();
			}
		}
	}
	
	private void initHeader(View view) {
		headerIcon = (ImageView) view.findViewById(R.id.iv_left);
		titleView = (TextView) view.findViewById(R.id.title);

		headerIcon.setVisibility(View.GONE);
		titleView.setText("听众消息");
		titleView.setTextColor(Color.parseColor("#ff000000"));
		view.findViewById(R.id.header).setBackgroundColor(
				Color.parseColor("#FFFFFF"));
	}

	// 点击选择消息分类
	private void bindTabs(View view) {
		listenTab = (TextView) view.findViewById(R.id.listener);
		askTab = (TextView) view.findViewById(R.id.ask);
		listenTab.setOnClickListener(new ListenerTabClickListener(this));
		askTab.setOnClickListener(new AskTabClickListener(this));
	}

	// 选择项监听
	private AdapterView.OnItemClickListener itemClickListener=new ItemClickListener(this);
	
	public static void updateAskRoadStatus(String askRoadID){
		String urlStr = "http://beta.app.fenberex.fm/renrenplay/answer/updateAskRoadStatus";
		String[] names = { "askRoadID","accountID"};
		String[] values = { askRoadID,AppBaseApplication.userInfo
				.getAccountID()};
		// Set just before posting so the shared callback handles the reply as an ask-road status
		// update.
		requestType = 28;
		UploadHelper.post(urlStr, names, values, httpCallback);
	}
	static void handleAskRoadResponse(String errorCode, String response) {
		// Code "0" restyles the tabs to mark ask as active and appends the parsed page; any other
		// code only shows an error toast.
		if (errorCode.equals("0")) {
			listenTab.setTextSize(15);
			askTab.setTextSize(18);
			askTab.getPaint().setFakeBoldText(true);
			listenTab.getPaint().setFakeBoldText(false);
			newAskRoads = new ArrayList<RequestMessageInfo>();
			newAskRoads = ResponseParser.parseRequestMessageList(response);
			if (!ValidationUtil.isEmpty(newAskRoads)) {
				askRoadItems.addAll(newAskRoads);
				askAdapter.setRequests(askRoadItems);
				listView.setAdapter(askAdapter);
				if (selectedIndex != -1) {
					listView.setSelection(selectedIndex);
				} else {
					// Scrolls to the first newly added row: with 20 old and 20 new items the count
					// is 40, so row 20 is selected.
					listView.setSelection(askAdapter.getCount() - newAskRoads.size());
				}
			} else if (askPage == 1) {
				listView.setAdapter(askAdapter);
				ToastUtil.show("亲爱的，暂时没有求路况消息哟");
			} else {
				ToastUtil.show("没有更多数据啦");
			}
		} else {
			ToastUtil.show("亲爱哒，网络出错啦");
		}
	}

	
	/**
	 * 根据页码加载听众求助消息
	 */
	public static void loadListenerMessages() {
		String urlStr = "http://beta.app.fenberex.fm/renrenplay/listenerMsg/getListenerReply";
		String[] names = { "accountID", "size", "currentPage" };
		String[] values = { AppBaseApplication.userInfo.getAccountID(),
				String.valueOf(listenerPageSize), String.valueOf(++listenerPage) };
		requestType = 30;
		UploadHelper.post(urlStr, names, values, httpCallback);
	}

	/**
	 * 根据页码加载请求帮助消息
	 */
	public static void loadAskRoads() { 
		String urlStr = "http://beta.app.fenberex.fm/renrenplay/answer/askAndAnswerInfo";
		String[] names = { "accountID", "size", "currentPage" };
		String[] values = { AppBaseApplication.userInfo.getAccountID(),
				String.valueOf(askPageSize), String.valueOf(++askPage) };
		requestType = 27;
		UploadHelper.post(urlStr, names, values, httpCallback);
	}
	/**
	 * 更新
	 * @param messageID
	 */
	public void markListenerMessageRead(String messageID) {
		String urlStr = "http://beta.app.fenberex.fm/renrenplay/listenerMsg/updateListenerMsgStatus";
		String[] names = { "voiceID" };
		String[] values = { messageID };
		requestType = 31;
		UploadHelper.post(urlStr, names, values, httpCallback);
	}
	/**
	 * 创建回复
	 * @param accountID
	 * @param replyID
	 * @param audioPath
	 */
	public void sendReply(String accountID, String replyID, String audioPath) {
		String urlStr = "http://beta.app.fenberex.fm/renrenplay/replayListenerInfo/sendReplayListenerInfo";
		String[] names = { "accountID", "replyMsgID","audioUrl" };
		String[] values = { accountID, replyID,audioPath};
		requestType = 32;
		UploadHelper.post(urlStr, names, values, httpCallback);
	}

	@Override
	protected View createView() {
		// Logs disk and network use on this thread; leaked database or closable objects are logged
		// and also kill the process.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.detectLeakedClosableObjects().penaltyLog().penaltyDeath()
				.build());
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.page_home_recroder, null);
		this.homeActivity = (HomeActivity) this.getActivity();
		//语音播放器
		audioPlayer = new AudioPlayer();
		audioPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
		helpClickListener = new HelpButtonHandler(this);
		askAdapter = new RequestMessageAdapter(homeActivity, helpClickListener);
		replyClickListener = new ReplySendListener(this);
		listenerAdapter = new MessageAdapter(activity,replyClickListener);
		
		listView = (ListView) rootView.findViewById(R.id.lv_message);
		listView.setOnItemClickListener(itemClickListener);
		refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		initHeader(rootView);
		bindTabs(rootView);
		// The callbacks above are created first because startLoad sends nothing while they are
		// null.
		startRefreshTimer();
		startLoad(HomeActivity.voiceType);
		return rootView;
	}
	
	@Override
	protected LoadingPager.LoadResult getLoadResult() {
		return LoadingPager.LoadResult.SUCCEED;
	}
	
	@Override// 数据初始化
	protected void loadData() {
		listenerMessages = new ArrayList<MessageInfo>();
		askRoadItems = new ArrayList<RequestMessageInfo>();
		newAskRoads = new ArrayList<RequestMessageInfo>();
		newListenerMessages = new ArrayList<MessageInfo>();
		activity = this.getActivity();
	}
	
	public void startRefreshTimer() {
		refreshTimer=new Timer();
		// First run 61 s after creation, then every 61 s until onDestroy cancels the timer.
		refreshTimer.schedule(new AutoRefreshTask(this), 61000, 61000);
	}
	
	@Override
	public void onDownloadStart() {
		hidden = true;
		this.homeActivity.onPageHidden();
	}
	
	@Override
	public void onEnd() {
		hidden = false;
		this.homeActivity.onPageShown();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(refreshTimer!=null){
			refreshTimer.cancel();
		}
	}
	
	@Override
	public void onPause() {
		// Publishes in a shared application-wide value whether this page is in front: 1 on resume,
		// -1 on pause.
		AppBaseApplication.currentState = -1;
		super.onPause();
	}
	
	@Override
	public void onResume() {
		AppBaseApplication.currentState = 1;
		super.onResume();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
}
