/*
 * Runs the home screen: it pages through voice road reports for the user's city and plays them,
 * records and uploads the user's own voice, and swaps the tab fragments. Every network call goes
 * through the one shared responseCallback, and each request first writes its own code into
 * requestCode, so a later request overwrites it. Results from loadVoicePage land in
 * handleWeMeResponse, which fills weMeUserHistory; gestures on the left bar then move weMeIndex
 * through it via playNext and playPrevious. The record button toggles checkAuthStatus →
 * startRecording → stopVoiceRecord → sendRecord or answerRoad. initData must run first, since it
 * builds the views, player, receiver and timers that later methods and onDestroy rely on.
 */
package com.fenberex.app.blk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AttentionRoadInfo;
import com.fenberex.app.blk.bean.PageInfo;
import com.fenberex.app.blk.bean.RoadTrafficListInfo;
import com.fenberex.app.blk.bean.WeMeUserInfo;
import com.fenberex.app.blk.fragment.FragmentFactory;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.AudioPlayer;
import com.fenberex.app.blk.io.AudioRecorder;
import com.fenberex.app.blk.io.DrawableLoader;
import com.fenberex.app.blk.io.FileUtils;
import com.fenberex.app.blk.io.ImageViewCallback;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.AutoScrollTextView;
import com.fenberex.app.blk.widget.CircleImageView;
import com.fenberex.app.blk.widget.PlayGestureListener;
import com.fenberex.app.blk.widget.RecordGestureListener;
import library.http.TextResponseListener;
import library.util.ResourceUtil;
import library.util.StorageUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class HomeActivity extends BaseActivity implements View.OnTouchListener, PlayGestureListener.Play,
		RecordGestureListener.Delete {

	/**
	 * Static, so it outlives the activity and is shared through setAttentionRoadList and
	 * getAttentionRoadList.
	 */
	private static List<AttentionRoadInfo> attentionRoadList;// 关注的道路
	public static PageInfo pageInfo;
	private static String newAlbumId;
	/**
	 * When non-empty as a recording stops, the clip is uploaded as an answer to this road and the
	 * field is cleared; otherwise it goes out as an ordinary report.
	 */
	public static String pendingRoadId;
	public static String pathp;
	public static String voicelocalid;
	/**
	 * Stays -1 until a tab is shown; the tab methods then set 0 settings, 1 system roads, 2
	 * followed roads, 3 messages, 4 notice.
	 */
	public static int currentTab = -1;
	public static int voiceType = 1;
	/**
	 * Reset to -1 each time the followed-roads tab opens, along with a fresh roadTrafficList;
	 * sysRoadIndex does the same for the system tab.
	 */
	public static int attentionRoadIndex = -1;
	public static int sysRoadIndex = -1;
	public static List<RoadTrafficListInfo> roadTrafficList;// 关注道路
	public static List<RoadTrafficListInfo> sysRoadTrafficList;//系统推荐道路
	public static boolean isFirstLoad = true;
	/**
	 * Mirrors the lifecycle: set true in onResume and false in onPause.
	 */
	public static boolean isResumed = false;
	public static String roadEarnDate;// 道路收益的日期(timeStr)
	public static String dailyEarnDate;// 日收益的日期(timeStr)
	private TextView sysRoadTab;//系统推荐TAB
	private TextView attentionRoadTab;//关注路况TAB
	private TextView messageTab;//我的消息TAB
	private TextView noticeTab;
	private TextView refreshView;
	private TextView reportText;// 车主播报文字
	private TextView speedText;// 车速
	/**
	 * Set by the first back press and cleared by ClearExitPendingTask two seconds later; a second
	 * press while it is set exits.
	 */
	boolean exitPending = false;
	private CircleImageView headImage;// 头像

	/**
	 * The left detector serves the left sliding bar and the right one the record button; onTouch
	 * picks between them by view id.
	 */
	private GestureDetector leftGestureDetector;// 左侧手势识别器
	private GestureDetector rightGestureDetector;// 右侧手势识别器
	TextView recordDurationText;// 录音时长
	private TextView recordTimeView;
	private TextView recordUnitView;
	private ImageView recordButton;// 录音按钮
	/**
	 * Becomes false after the first stopVoiceRecord, so startRecording deletes the previous clip
	 * only from the second recording on.
	 */
	private boolean isFirstRecord = true;
	private LinearLayout bottomBar;
	/**
	 * weMeUserList holds only the latest page; weMeUserHistory is the trimmed running list that
	 * weMeIndex walks through.
	 */
	private List<WeMeUserInfo> weMeUserList;
	private List<WeMeUserInfo> weMeUserHistory;
	AudioPlayer audioPlayer;
	boolean isPlayingVoice = false;

	int requestCode = -1;
	/**
	 * Index in weMeUserHistory of the report now shown; handleWeMeResponse resets it after
	 * trimming and the play methods step it by one.
	 */
	private int weMeIndex = 0;
	/**
	 * Starts at 1 to match the first request in initComponents; playNext pre-increments it before
	 * asking for the next page.
	 */
	private int pageNumber = 1;
	/**
	 * Cleared at the start of every loadVoicePage and set again when a page comes back empty or
	 * with fewer than 20 items.
	 */
	private boolean isLastPage = false;
	private boolean isFirstPage = true;
	/**
	 * Allows exactly one step back: playPrevious clears it after stepping back and only a forward
	 * step in playNext sets it again.
	 */
	private boolean isMovingForward = true;
	public String status;
	AutoScrollTextView scrollText;// 可滚动的文字
	public boolean isAutoLogout = false;
	public Handler uiHandler = new HomeHandler(this);
	private TextResponseListener responseCallback = new HomeHttpCallback(this);
	boolean isRecording;
	String recordFilePath;
	AudioRecorder voiceRecorder;
	TextView listenText;
	private Timer heartbeatTimer;
	Timer playTimer;
	Timer autoLogoutTimer;
	Timer recordTimer;
	/**
	 * Zeroed before each recording starts; stopVoiceRecord turns it into recordTimeText, and
	 * checkAuthStatus passes it as the answer duration.
	 */
	int recordSeconds;
	private String recordTimeText;
	ImageView playingIcon;
	AlertDialog dialog;
	boolean hasReports;
	public boolean isLoggedOut = false;
	/**
	 * When true and a page comes back empty, playback is stopped and the no-report message shown;
	 * both flags are then cleared.
	 */
	boolean hasNewReport;
	public boolean isPlaybackActive = false;
	public boolean isRecordingActive = false;
	String voicePath;
	int voiceTimeSeconds;
	String reasonText;
	String isVoiceFlag;
	private MessageReceiver messageReceiver;

	// 设置关注的道路
	public static void setAttentionRoadList(List<AttentionRoadInfo> roadList) {
		attentionRoadList = roadList;
	}

	// 设置当前道路ID
	public static void setNewAlbumId(String albumId) {
		newAlbumId = albumId;
	}

	// 处理语音列表返回结果
	final void handleWeMeResponse(String response, String resultCode) {
		if (resultCode.equals("0")) {
			weMeUserList = ResponseParser.parseWeMeUserList(response);
			if (!ValidationUtil.isEmpty(weMeUserList)) {
				hasReports = true;
				if (ValidationUtil.isEmpty(weMeUserHistory)) {
					weMeUserHistory = new ArrayList<WeMeUserInfo>();
				} else {
					// After this block the list has exactly two entries, so the size == 1 check
					// below cannot also fire.
					if (weMeUserHistory.size() >= 2) {
						WeMeUserInfo toRemoveUser = weMeUserHistory
								.get(weMeUserHistory.size() - 1);
						WeMeUserInfo toMoveUser = weMeUserHistory
								.get(weMeUserHistory.size() - 2);
						weMeUserHistory.clear();
						weMeUserHistory.add(0, toMoveUser);
						weMeUserHistory.add(1, toRemoveUser);
						weMeIndex = 2;
					}

					if (weMeUserHistory.size() == 1) {
						WeMeUserInfo toRemoveUser = weMeUserHistory
								.get(weMeUserHistory.size() - 1);
						weMeUserHistory.clear();
						weMeUserHistory.add(0, toRemoveUser);
						weMeIndex = 1;
					}
				}
				weMeUserHistory.addAll(weMeUserList);

				// 20 is the pageCount sent by loadVoicePage; a shorter page means nothing follows.
				if (weMeUserList.size() < 20) {
					isLastPage = true;
				}

				// On the very first page weMeIndex is still 0, so the first entry is shown and
				// played; later pages use the index set by the trimming above.
				if (isFirstPage || weMeUserHistory.size() == 1) {
					speedText.setText((weMeUserHistory.get(0)).getSpeed());
					reportText.setText("车友" + (weMeUserHistory.get(0)).getNickname() + " "
							+ "在  "
									+ (weMeUserHistory.get(0)).getRoadName() + " 报告了一条路况");
					playVoiceUrl((weMeUserHistory.get(0)).getFileURL(), (weMeUserHistory.get(0)).getFileID());
					isFirstPage = false;
				} else{
					speedText.setText((weMeUserHistory.get(weMeIndex)).getSpeed());
					reportText.setText("车友"
							+ (weMeUserHistory.get(weMeIndex)).getNickname() + " "
							+ "在 "
							+ (weMeUserHistory.get(weMeIndex)).getRoadName()
							+ " 报告了一条路况");
					playVoiceUrl((weMeUserHistory.get(weMeIndex)).getFileURL(), (weMeUserHistory.get(weMeIndex)).getFileID());
				}
				
			} else {
				// Only reached when the page was empty, so the second isEmpty test always holds
				// here.
				if (hasNewReport && ValidationUtil.isEmpty(weMeUserList)) {
					if (isPlayingVoice) {
						audioPlayer.stop();
						isPlayingVoice = false;
						isPlaybackActive = false;
					}
					speedText.setText("0");
					reportText.setText("当前城市微密小伙伴没有上报路况");
					hasNewReport = false;
					hasReports = false;
				}
				// Covers an empty first page: the empty-state text is shown once and the
				// first-page flag is dropped.
				if (isFirstPage && ValidationUtil.isEmpty(weMeUserHistory)) {
					speedText.setText("0");
					reportText.setText("当前城市微密小伙伴没有上报路况");
					isFirstPage = false;
				}
				if (ValidationUtil.isEmpty(weMeUserList)) {
					isLastPage = true;
				}
			}
		} else {
			ToastUtil.show("数据获取出错，稍后再试");
		}
	}

	// 获取关注的道路
	public static List<AttentionRoadInfo> getAttentionRoadList() {
		return attentionRoadList;
	}

	//初始化界面
	private void initViews() {
		sysRoadTab = (TextView) findViewById(R.id.tab_button_sysroad);
		attentionRoadTab = (TextView) findViewById(R.id.tab_button_attention);
		messageTab = (TextView) findViewById(R.id.tab_button_message);
		noticeTab = (TextView) findViewById(R.id.tab_button_notice);
		recordButton = (ImageView) findViewById(R.id.record_button);
		recordDurationText = (TextView) findViewById(R.id.record_duration_text);
		headImage = (CircleImageView) findViewById(R.id.head_image);
		playingIcon = (ImageView) findViewById(R.id.playing_icon);
		listenText = (TextView) findViewById(R.id.listen_text);
		bottomBar = (LinearLayout) findViewById(R.id.left_sliding_view);
		refreshView = (TextView) findViewById(R.id.refresh_text);
		reportText = (TextView) findViewById(R.id.report_text);
		reportText = (TextView) findViewById(R.id.report_text);
		speedText = (TextView) findViewById(R.id.speed_text);
		scrollText = (AutoScrollTextView) findViewById(R.id.scroll_text);
		recordTimeView = (TextView) findViewById(R.id.record_time_text);
		recordUnitView = (TextView) findViewById(R.id.record_unit_text);
		scrollText.init(getWindowManager());
		scrollText.startScroll();
		bottomBar.setOnTouchListener(this);
		recordButton.setOnTouchListener(this);
		recordButton.setOnClickListener(new RecordButtonClickListener(this));
	}

	
	//重置tab颜色
	private void resetTabColors() {
		sysRoadTab.setTextColor(ResourceUtil.getColor(R.color.tab_color_normal));	
		attentionRoadTab.setTextColor(ResourceUtil.getColor(R.color.tab_color_normal));
		messageTab.setTextColor(ResourceUtil.getColor(R.color.tab_color_normal));
		noticeTab.setTextColor(ResourceUtil.getColor(R.color.tab_color_normal));
	}

	//求助弹框
	final void showHelpDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.help_the_road_dialog, null);
		AlertDialog.Builder BuilderLive = new AlertDialog.Builder(this);
		BuilderLive.setView(view);
		TextView contentText = (TextView) view
				.findViewById(R.id.help_the_road_text);
		contentText.setText("  亲爱哒，有小伙伴需要你的帮助呢");
		TextView liveText = (TextView) view
				.findViewById(R.id.to_be_auth_text_1);
		liveText.setText("我要直播");
		TextView helpText = (TextView) view
				.findViewById(R.id.not_to_be_auth_text_2);
		helpText.setText("我要帮忙");
		liveText.setOnClickListener(new GoLiveClickListener(this));
		helpText.setOnClickListener(new AnswerRoadClickListener(this));
		dialog = BuilderLive.create();
		// The four zeros set no spacing around the custom view.
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
	}

	//初始化组件
	private void initComponents() {
		leftGestureDetector = new GestureDetector(this, new PlayGestureListener(this, this));
		rightGestureDetector = new GestureDetector(this, new RecordGestureListener(this, this));
		loadHeadImage();
		showSetting(null);
		audioPlayer = new AudioPlayer();
		audioPlayer.setCompletionListener(new PlaybackCompletionListener(this));
		loadVoicePage(String.valueOf(1));
		startHeartbeatTimer();
		refreshView.setOnClickListener(new ReportClickListener(this));
		listenText.setOnClickListener(new ListenClickListener(this));
	}

	//用户请求录音上传
	final void sendVoiceFile() {
		if (ValidationUtil.isEmpty(voicePath)) {
			ToastUtil.show("当前城市微密小伙伴没有上报路况");
		} else {
			File file = new File(voicePath);
			String[] files = { "weMeFileName" };
			File[] filess = { file };
			String[] names = { "accountID", "voiceTime" };
			String[] values = { AppBaseApplication.userInfo.getAccountID(),
					String.valueOf(voiceTimeSeconds) };
			requestCode = 30869;
			UploadHelper.postWithFiles("http://beta.voice.example/api/send/saveVoiceFile",
					names, values, files, filess, responseCallback);
		}
	}

	//登录
	private void login() {
		SharedPreferences sharedPreferences = getSharedPreferences("login",
				MODE_PRIVATE);
		String[] name = { "loginName", "password" };
		String[] value = {
				sharedPreferences.getString("name", ""),
				sharedPreferences.getString("password", "") };
		requestCode = 5;
		UploadHelper.post("https://beta.voice.example/api/sys/login", name, value,
				responseCallback);
	}

	//获取头像图片
	final void loadHeadImage() {
		uiHandler.sendEmptyMessage(11);
		Drawable drawable = DrawableLoader.loadDrawable(
				AppBaseApplication.userInfo.getHeadPic(),
				new ImageViewCallback(headImage));
		if (drawable != null) {
			headImage.setImageDrawable(drawable);
		}
		uiHandler.sendEmptyMessage(12);
	}

	//审核状态弹框
	public void showAuthDialog(Context context) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.help_the_road_dialog, null);
		AlertDialog.Builder Builder = new AlertDialog.Builder(context);
		Builder.setView(view);
		TextView contentText = (TextView) view
				.findViewById(R.id.help_the_road_text);
		contentText
				.setText("亲爱哒,没有认证或者审核不通过不能使用此功能,快去认证吧");
		TextView confirmText = (TextView) view
				.findViewById(R.id.to_be_auth_text_1);
		TextView cancleText = (TextView) view
				.findViewById(R.id.not_to_be_auth_text_2);
		cancleText.setVisibility(View.GONE);
		confirmText.setText("去认证");
		confirmText.setOnClickListener(new VerifyButtonClickListener(this));
		dialog = Builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
	}

	//播放
	public void playVoiceUrl(String urlString, String saveFileName) {
		VoiceArmCopyThread armThread = new VoiceArmCopyThread(
				this, urlString);
		armThread.start();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		initViews();
		initComponents();
		registerMessageReceiver();
		File cache = new File(StorageUtil.getCachePath());
		cache.delete();
		weMeUserHistory = new ArrayList<WeMeUserInfo>();
		startAutoLogoutTimer();
	}
	
	//上传回答录音
	public void answerRoad(String reqRoadId, String recordTimes) {
		File file = new File(recordFilePath);
		if (!file.exists()) {
			ToastUtil.show("您还没有录音,请先录音再发送");
		} else {
			String[] files = { "reqRecordFileName" };
			File[] filess = { file };
			String[] names = { "accountID", "askRoadID", "voiceTime" };
			String[] values = { AppBaseApplication.userInfo.getAccountID(),
					reqRoadId, recordTimes };
			requestCode = 29;
			UploadHelper.postWithFiles("http://beta.voice.example/api/answer/answerRoad",
					names, values, files, filess,
					responseCallback);
		}
	}

	//分页加载
	public void loadVoicePage(String pageNum) {
		isLastPage = false;
		String[] names = { "cityCode", "startPage", "pageCount" };
		String[] values = { AppBaseApplication.userInfo.getCityCode(), pageNum,
				"20" };
		requestCode = 18;
		UploadHelper.post("http://open.voice.example/getUserVoice", names, values, responseCallback);
	}

	//清除缓存
	public void cleanCache(View view) {
		TextView cacheSizeView = (TextView) findViewById(R.id.cache_size);
		FileUtils.clearCache(getApplication());
		FileUtils.clearCache(StorageUtil.getCachePath());
		ToastUtil.show("清除缓存：" + cacheSizeView.getText());
		cacheSizeView.setText("0");
	}

	//删除录音
	@Override
	public void deleteRecord() {
		recordTimeView.setVisibility(View.INVISIBLE);
		recordUnitView.setVisibility(View.INVISIBLE);
		recordDurationText.setText("00");
		if (recordFilePath != null) {
			File file = new File(recordFilePath);
			if (file.exists()) {
				recordFilePath = null;
				if (!file.delete())
					ToastUtil.show("删除失败");
			}
		}
	}

	/**
	 * Each start method builds a new Timer; callers that restart one cancel the old one first, as
	 * checkAuthStatus does. The heartbeat first fires after ten minutes and then every ten
	 * minutes.
	 */
	public void startHeartbeatTimer() {
		heartbeatTimer = new Timer();
		heartbeatTimer.schedule(new VoiceRefreshTask(this), 600000L, 600000L);
	}

	/**
	 * Playback ticks every 1.1 s after a 1.1 s delay.
	 */
	public void startPlayTimer() {
		playTimer = new Timer();
		playTimer.schedule(new PlayCountdownTask(this), 1100L, 1100L);
	}

	/**
	 * Ticks once per second, starting one second in.
	 */
	public void startRecordTimer() {
		recordTimer = new Timer();
		recordTimer.schedule(new RecordCountTask(this), 1000L, 1000L);
	}

	/**
	 * Fires every 70 s; checkAuthStatus restarts it at each recording start so the 70 s count
	 * begins again.
	 */
	public void startAutoLogoutTimer() {
		autoLogoutTimer = new Timer();
		autoLogoutTimer.schedule(new AutoLogoutTask(this), 70000L, 70000L);
	}

	//检测认证状态，开始或结束录音
	public void checkAuthStatus() {
		reasonText = AppBaseApplication.userInfo.getReason();
		status = AppBaseApplication.userInfo.getStatus();
		isVoiceFlag = AppBaseApplication.userInfo.getIsVoice();

		if ("0".equals(isVoiceFlag)) {
			if (status.equals("3") || status.equals("6")) {
				if (status.equals("3")) {
					ToastUtil.show("您的信息审核通过，但是被禁播");
				}
			} else {
				if (status.equals("0")) {
					showAuthDialog(HomeActivity.this);
				}
				if (status.equals("1") || status.equals("2")) {
					ToastUtil.show("您的信息正在审核中，请耐心等待");
				}
				if (status.equals("4")) {
					showAuthDialog(HomeActivity.this);
				}
				if (status.equals("5")) {
					ToastUtil.show("你已经被禁言，原因：" + reasonText);
				}
			}
		} else {
			recordTimeView.setVisibility(View.VISIBLE);
			recordUnitView.setVisibility(View.VISIBLE);

			if (status.equals("0")) {
				showAuthDialog(HomeActivity.this);
			} else if (status.equals("4")) {
				showAuthDialog(HomeActivity.this);
			} else if (!isRecording) {
				isRecordingActive = true;
				// A logged-out user is logged in again before the recording starts.
				if (isLoggedOut) {
					login();
				}

				if (autoLogoutTimer != null) {
					autoLogoutTimer.cancel();
				}
				startAutoLogoutTimer();

				recordButton.setBackgroundResource(R.drawable.btn_me_recording);

				if (recordTimer != null) {
					recordTimer.cancel();
				}

				// The counter and timer are reset before isRecording is set, so each clip's length
				// is counted from zero.
				recordSeconds = 0;
				startRecordTimer();
				isRecording = true;
				startRecording();
			} else {
				// Second press: stop first so recordFilePath and recordSeconds hold final values
				// before the upload reads them.
				isRecordingActive = false;
				stopVoiceRecord();
				if (!ValidationUtil.isEmpty(pendingRoadId)) {
					answerRoad(pendingRoadId, String.valueOf(recordSeconds));
					pendingRoadId = null;
				} else {
					sendRecord();
				}
			}
		}
	}

	//退出登录
	public void logout() {
		String[] names = { "accountID" };
		String[] values = { AppBaseApplication.userInfo.getAccountID() };
		requestCode = 21560;
		UploadHelper.post("http://beta.voice.example/api/sys/logout", names, values,
				responseCallback);
	}

	//开始录音
	public void startRecording() {
		ToastUtil.show("录音开始");
		if (voiceRecorder == null) {
			voiceRecorder = new AudioRecorder();
		}
		if (!isFirstRecord && recordFilePath != null) {
			deleteRecord();
		}
		voiceRecorder.startRecording();
	}

	//上传录音
	public void sendRecord() {
		if (ValidationUtil.isEmpty(recordFilePath)) {
			ToastUtil.show("您还没有录音,请先录音再发送");
		} else {
			File file = new File(recordFilePath);
			if (!file.exists()) {
				ToastUtil.show("您还没有录音,请先录音再发送");
			} else {
				String[] files = { "recordFileName" };
				File[] filess = { file };
				String[] names = { "accountID", "recordTime" };
				String[] values = { AppBaseApplication.userInfo.getAccountID(),
						recordTimeText };
				requestCode = 16721;
				UploadHelper.postWithFiles("http://beta.voice.example/api/send/saveVoiceFile",
						names, values, files, filess,
						responseCallback);
			}
		}
	}

	//再次点击退出应用
	public void handleBackPress() {
		if (!exitPending) {
			exitPending = true;
			ToastUtil.show("再次点击退出");
			heartbeatTimer.schedule(new ClearExitPendingTask(this), 2000L);
		} else {
			logout();
			finish();
		}
	}

	//注册消息接收者
	public void registerMessageReceiver() {
		messageReceiver = new MessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction("com.fenberex.app.blk.MESSAGE_RECEIVED_ACTION");
		registerReceiver(messageReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(messageReceiver);
		heartbeatTimer.cancel();
		if (isPlayingVoice) {
			playTimer.cancel();
			audioPlayer.stop();
			isPlaybackActive = false;
		}
		if (isRecording) {
			stopVoiceRecord();
		}
		autoLogoutTimer.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isOk = true;
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		int streamType = 3;
		int currentVol = am.getStreamVolume(streamType);
		switch (event.getKeyCode()) {

		case KeyEvent.KEYCODE_BACK:
			if (AppBaseApplication.currentState == 1) {
				handleBackPress();
				isOk = false;
			} else {
				isOk = super.onKeyDown(keyCode, event);
			}
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			currentVol++;
			am.setStreamVolume(streamType, currentVol, 1);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			currentVol--;
			am.setStreamVolume(streamType, currentVol, 1);
			break;
		default:
			break;
		}

		return isOk;
	}

	@Override
	protected void onPause() {
		isResumed = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		isResumed = true;
		super.onResume();
	}

	// 消息页下载语音时显示加载框，下载结束后隐藏
	public void onPageHidden() {
		uiHandler.sendEmptyMessage(11);
	}

	public void onPageShown() {
		uiHandler.sendEmptyMessage(12);
	}

	//分发左侧区域与录音按钮的手势
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return v.getId() == R.id.left_sliding_view ? leftGestureDetector
				.onTouchEvent(event) : rightGestureDetector.onTouchEvent(event);
	}

	//下一个
	@Override
	public void playNext() {
		if (isPlayingVoice) {
			playTimer.cancel();
			audioPlayer.stop();
			isPlayingVoice = false;
			isPlaybackActive = false;
		}

		listenText.setText("收听");

		if (!hasReports || ValidationUtil.isEmpty(weMeUserHistory)) {
			speedText.setText("0");
			reportText.setText("当前城市微密小伙伴没有上报路况");
			ToastUtil.show("当前城市微密小伙伴没有上报路况");
		} else {
			if (weMeIndex == weMeUserHistory.size() - 1) {
				if (isLastPage) {
					ToastUtil.show("这已经是最后一条语音了哦");
				} else {
					loadVoicePage(String.valueOf(++pageNumber));
				}
			} else {
				Toast.makeText(this, "下一条", Toast.LENGTH_SHORT).show();
				WeMeUserInfo weMeUserInfo = weMeUserHistory.get(++weMeIndex);
				reportText.setText("车友" + weMeUserInfo.getNickname() + " "
						+ "在 " + weMeUserInfo.getRoadName()
								+ " 报告了一条路况");
				speedText.setText(weMeUserInfo.getSpeed());
				playVoiceUrl(weMeUserInfo.getFileURL(),
						weMeUserInfo.getFileID());

				isMovingForward = true;
			}
		}

	}

	//上一个
	@Override
	public void playPrevious() {
		if (isPlayingVoice) {
			playTimer.cancel();
			audioPlayer.stop();
			isPlayingVoice = false;
			isPlaybackActive = false;
		}

		listenText.setText("收听");

		if (!hasReports || ValidationUtil.isEmpty(weMeUserHistory)) {
			speedText.setText("0");
			reportText.setText("当前城市微密小伙伴没有上报路况");
			ToastUtil.show("当前城市微密小伙伴没有上报路况");
		} else {
			if (isMovingForward) {
				if (weMeIndex == 0) {
					ToastUtil.show("这已经是第一条语音了哦");
				} else {
					Toast.makeText(this, "上一条", Toast.LENGTH_SHORT).show();
					WeMeUserInfo weMeUserInfo = weMeUserHistory
							.get(--weMeIndex);
					reportText.setText("车友" + weMeUserInfo.getNickname() + " "
							+ "在 " + weMeUserInfo.getRoadName() + " 报告了一条路况");
					speedText.setText(weMeUserInfo.getSpeed());
					playVoiceUrl(weMeUserInfo.getFileURL(),
							weMeUserInfo.getFileID());

					isMovingForward = false;
				}
			} else {
				ToastUtil.show("只能听一条历史记录哦");
			}
		}

	}
	
	/**
	 * 显示系统推荐路况tab
	 */
	public void showSysRoadInfo(View v){
		resetTabColors();
		sysRoadIndex = -1;
		sysRoadTrafficList = new ArrayList<RoadTrafficListInfo>();
		sysRoadTab.setTextColor(ResourceUtil.getColor(R.color.tab_color_pressed));
		currentTab = 1;
		showFragment(1);
	}
	
	/**
	 * 显示关注路况tab
	 */
	public void showAttenRoadInfo(View v) {
		resetTabColors();
		attentionRoadIndex = -1;
		roadTrafficList = new ArrayList<RoadTrafficListInfo>();
		attentionRoadTab.setTextColor(ResourceUtil.getColor(R.color.tab_color_pressed));
		currentTab = 2;
		showFragment(2);
	}
	
	/**
	 * Unlike the other tabs, it also sends handler message 14 after the switch.
	 */
	public void showMessage(View v) {
		resetTabColors();
		messageTab.setTextColor(ResourceUtil.getColor(R.color.tab_color_pressed));
		currentTab = 3;
		showFragment(3);
		uiHandler.sendEmptyMessage(14);
	}

	/**
	 * Runs the same status checks as checkAuthStatus, but opens the notice tab only when isVoice
	 * is not "0" and the status is neither 0 nor 4; with isVoice "0" the tab never opens.
	 */
	public void showNotice(View v) {
		resetTabColors();
		noticeTab.setTextColor(ResourceUtil.getColor(R.color.tab_color_pressed));
		reasonText = AppBaseApplication.userInfo.getReason();
		status = AppBaseApplication.userInfo.getStatus();
		isVoiceFlag = AppBaseApplication.userInfo.getIsVoice();
		if ("0".equals(isVoiceFlag)) {
			if (status.equals("3") || status.equals("6")) {
				// 状态3、6不做处理
			} else {
				if (status.equals("0")) {
					showAuthDialog(HomeActivity.this);
				}
				if (status.equals("1") || status.equals("2")) {
					ToastUtil.show("您的信息正在审核中，请耐心等待");
				}
				if (status.equals("4")) {
					showAuthDialog(HomeActivity.this);
				}
				if (status.equals("5")) {
					ToastUtil.show("你已经被禁言，原因：" + reasonText);
				}
			}
		} else {
			if (status.equals("0")) {
				showAuthDialog(HomeActivity.this);
			} else if (status.equals("4")) {
				showAuthDialog(HomeActivity.this);
			} else {
				currentTab = 4;
				showFragment(4);
			}
		}
	}
	
	public void showSetting(View v){
		resetTabColors();
		currentTab = 0;
		showFragment(0);//显示设置
	}
	
	/**
	 * Pops the whole back stack first, then replaces the container only when it does not already
	 * hold the same instance the factory returned.
	 */
	private void showFragment(int position){
		PageFragment newFrag = FragmentFactory.getFragment(position);
		getSupportFragmentManager().popBackStackImmediate(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
		if (getSupportFragmentManager().findFragmentById(R.id.fragment_view_container) != newFrag) {
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_view_container, newFrag).commit();
		}
	}

	//停止录音
	@Override
	public void stopVoiceRecord() {
		recordButton.setBackgroundResource(R.drawable.btn_me_record);
		isRecordingActive = false;
		if (recordTimer != null) {
			recordTimer.cancel();
		}

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(recordSeconds);
		recordTimeText = stringBuilder.toString();
		recordDurationText.setText("00");
		isRecording = false;
		isFirstRecord = false;
		if (ValidationUtil.isEmpty(recordFilePath) && voiceRecorder != null) {
			recordFilePath = voiceRecorder.stopRecording();
		}
	}
}
