/*
 * Drives the home screen's jobs from a fresh login against the stub server: hearing and swiping
 * reports, recording and sending, answering help requests, forwarding, going offline and back,
 * pushed messages, and tabs and the cache. click and fling send input to HomeActivity's views and
 * then idle the main looper. openHomeWithReports waits until the first report's voice file is
 * downloaded, then registers it with ShadowMediaPlayer so playback can run. startRecording writes
 * AMR into the file the shadowed MediaRecorder was given, since Robolectric records nothing. The
 * server's live lists, such as HomeApi.VOICES and TabsApi.ASK_ROADS, are read after each action to
 * check what the app sent. Private fields of HomeActivity and AudioRecorder are read or set by
 * reflection.
 */
package com.fenberex.app.blk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.activity.FillVerifiedActivity;
import com.fenberex.app.blk.adapter.MessageAdapter;
import com.fenberex.app.blk.adapter.RequestMessageAdapter;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.fragment.AnnouncementFragment;
import com.fenberex.app.blk.fragment.AttentionRoadFragment;
import com.fenberex.app.blk.fragment.MessageFragment;
import com.fenberex.app.blk.fragment.RoadConditionFragment;
import com.fenberex.app.blk.fragment.SettingsFragment;
import com.fenberex.app.blk.io.AudioRecorder;
import com.fenberex.app.blk.io.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import library.util.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.AccountApi;
import server.HomeApi;
import server.TabsApi;

/** The home screen's jobs J8-J14, from login, against the server stand-in. */
public class HomeJobsTest extends AppTest {
	/**
	 * Written as the recorded take; downloads are compared with these bytes to show the server got
	 * exactly the file that was recorded.
	 */
	private static final byte[] AMR = "#!AMR\n<recorded voice>".getBytes();

	/**
	 * Set by each test; text, click and fling read it, so they need it set first.
	 */
	private HomeActivity home;


	private TextView text(int id) {
		return (TextView) home.findViewById(id);
	}

	private void click(int id) {
		home.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Opens home and waits until the city's first report is downloaded and ready to play. */
	private List<Map<String, Object>> openHomeWithReports() {
		// Deleted first, so a non-zero length below means the voice was downloaded during this
		// test.
		File voice = new File(FileUtil.getStorageDir(), "weMeVoice.arm");
		voice.delete();
		home = loginToHome();
		// Ready means three things: the report text is shown, the voice file has bytes, and
		// HomeActivity's voicePath field is set.
		waitFor(() -> text(R.id.report_text).getText().toString().startsWith("车友") && voice.length() > 0
				&& org.robolectric.util.ReflectionHelpers.getField(home, "voicePath") != null);
		// Robolectric's MediaPlayer needs media info for a data source before it can play it: 3000
		// ms long, with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
		// The server's live list for the user's city; tests read the changes the app's requests
		// make to it.
		return HomeApi.VOICES.get(AppBaseApplication.userInfo.getCityCode());
	}

	private static void idle(long ms) {
		// Idles by wall-clock time, running the main looper throughout, so replies and timers
		// posted in that time are handled.
		long end = System.currentTimeMillis() + ms;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	private void fling(int id, float x1, float y1, float x2, float y2) {
		View v = home.findViewById(id);
		// All three events share down time t, 10 ms apart. For example, fling(400,50 → 100,50) is
		// a quick 300-pixel swipe to the left.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
		ShadowLooper.idleMainLooper();
	}

	/** Taps the record button and stands in for the microphone: writes the file the recorder was given. */
	private File startRecording() throws Exception {
		click(R.id.record_button);
		// The recorder is a private static field of AudioRecorder, read by reflection; it is
		// non-null only while a take is running.
		java.lang.reflect.Field f = AudioRecorder.class.getDeclaredField("recorder");
		f.setAccessible(true);
		// The shadow keeps the output path the app set. Writing AMR there gives the file the bytes
		// a microphone would have written.
		File out = new File(Shadows.shadowOf((MediaRecorder) f.get(null)).getOutputPath());
		Files.write(out.toPath(), AMR);
		return out;
	}

	/** The device's recorder: stop throws while no audio has reached the file (a tap right after start). */
	@Implements(MediaRecorder.class)
	public static class DeviceRecorder extends ShadowMediaRecorder {
		@Implementation
		@Override
		protected void stop() {
			// Throws for an empty file only, so j9 can check the path where stop fails on a tap
			// right after start.
			if (new File(getOutputPath()).length() == 0) throw new RuntimeException("stop failed.");
			super.stop();
		}
	}

	private Map<String, Object> serverUser() {
		return server.users.get(AppBaseApplication.userInfo.getAccountID());
	}

	private static byte[] download(Object url) throws Exception {
		// String.valueOf takes the Object values held in the server's maps; the whole body is read
		// into memory.
		try (InputStream in = new URL(String.valueOf(url)).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void j8_hearsTheCitysReportsAndSwipesBetweenThem() {
		List<Map<String, Object>> reports = openHomeWithReports();
		assertTrue(text(R.id.report_text).getText().toString().contains((String) reports.get(0).get("nickname")));
		assertEquals(reports.get(0).get("speed"), text(R.id.speed_text).getText().toString());

		// Tapping listen starts playback; the label becomes a countdown, first showing 4.
		click(R.id.listen_text);
		assertEquals("4", text(R.id.listen_text).getText().toString());
		// Recording while playing is refused with a toast.
		click(R.id.record_button);
		assertTrue(ShadowToast.showedToast("亲爱哒，录音和播放不能同时进行哦"));
		// Moves the looper's clock 4 s, long enough for the countdown to end and the label to read
		// 收听 again.
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
		assertEquals("收听", text(R.id.listen_text).getText().toString());

		// A right-to-left fling goes to the next report; a left-to-right fling goes back.
		fling(R.id.left_sliding_view, 400, 50, 100, 50);
		assertTrue(ShadowToast.showedToast("下一条"));
		assertEquals("车友" + reports.get(1).get("nickname") + " 在 " + reports.get(1).get("roadName") + " 报告了一条路况",
				text(R.id.report_text).getText().toString());
		fling(R.id.left_sliding_view, 100, 50, 400, 50);
		assertTrue(text(R.id.report_text).getText().toString().contains((String) reports.get(0).get("nickname")));
		// A second step back from the first report is refused, because only one history entry is
		// kept.
		fling(R.id.left_sliding_view, 100, 50, 400, 50);
		assertTrue(ShadowToast.showedToast("只能听一条历史记录哦"));
		// From report 0, reports.size() - 1 flings reach the last report; for example, 5 reports
		// need 4 flings. One more is then refused.
		for (int i = 1; i < reports.size(); i++) fling(R.id.left_sliding_view, 400, 50, 100, 50);
		fling(R.id.left_sliding_view, 400, 50, 100, 50);
		assertTrue(ShadowToast.showedToast("这已经是最后一条语音了哦"));
	}

	@Test
	public void j8_swipingPastTheFirstPageGoesOnToTheNextPagesFirstReport() {
		String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
		// addUser returns the account id; the city is set to 320500 before login, so home loads
		// only this test's reports.
		server.users.get(AccountApi.addUser(server, mobile, "secret1", "司机" + mobile.substring(7))).put("cityCode", "320500");
		List<Map<String, Object>> reports = new java.util.ArrayList<>(); // a city of its own with 21 reports: pages of 20 and 1
		for (int i = 0; i < 21; i++)
			reports.add(Map.of("roadName", "路" + i, "fileID", server.nextId(), "fileURL", server.silentVoice(), "nickname", "n" + i,
					"speed", String.valueOf(i), "accountID", "", "voiceTime", "1"));
		// Put in before login, so the first page request already sees all 21 reports.
		HomeApi.VOICES.put("320500", reports);
		home = loginToHome(mobile, "secret1");
		waitFor(() -> text(R.id.report_text).getText().toString().startsWith("车友n0 "));
		// 19 flings from n0 reach n19, the last report of the first page.
		for (int i = 1; i < 20; i++) fling(R.id.left_sliding_view, 400, 50, 100, 50);
		assertEquals("车友n19 在 路19 报告了一条路况", text(R.id.report_text).getText().toString());
		fling(R.id.left_sliding_view, 400, 50, 100, 50); // past the first page's last report: the next page loads
		// isLastPage turns true once the second page, holding only n20, has arrived.
		waitFor(() -> org.robolectric.util.ReflectionHelpers.<Boolean>getField(home, "isLastPage"));
		assertEquals("车友n20 在 路20 报告了一条路况", text(R.id.report_text).getText().toString());
		// Going back shows n19, so the first page's reports are still kept after the next page
		// loads.
		fling(R.id.left_sliding_view, 100, 50, 400, 50);
		assertEquals("车友n19 在 路19 报告了一条路况", text(R.id.report_text).getText().toString());
	}

	@Test
	@Config(shadows = DeviceRecorder.class)
	public void j9_recordsAndSendsAReport_cancelsByFling_refusesAnEmptyRecording() throws Exception {
		List<Map<String, Object>> reports = openHomeWithReports();
		String me = AppBaseApplication.userInfo.getAccountID();

		// startRecording fills the file, so DeviceRecorder's stop succeeds when the take ends.
		File recorded = startRecording();
		assertTrue(ShadowToast.showedToast("录音开始"));
		assertEquals(View.VISIBLE, home.findViewById(R.id.record_time_text).getVisibility());
		// Starting the counter at 58 leaves two ticks to the cap. At 60 the app stops the take by
		// itself, so the recorder field is null.
		org.robolectric.util.ReflectionHelpers.setField(home, "recordSeconds", 58); // a take kept on to the 60 s cap
		waitFor(() -> "60".equals(text(R.id.record_duration_text).getText().toString()));
		assertNull(org.robolectric.util.ReflectionHelpers.getStaticField(AudioRecorder.class, "recorder"));
		// After the cap the counter stays at 60 instead of counting on.
		idle(1500);
		assertEquals("60", text(R.id.record_duration_text).getText().toString());
		// The second tap on record sends the finished take.
		click(R.id.record_button);
		waitFor(() -> ShadowToast.showedToast("发送成功"));
		// The new report is put first in the server's list. It carries this account, voiceTime 60
		// and the recorded bytes, and the local file is deleted after sending.
		assertEquals(me, reports.get(0).get("accountID"));
		assertEquals("60", reports.get(0).get("voiceTime"));
		assertArrayEquals(AMR, download(reports.get(0).get("fileURL")));
		assertFalse(recorded.exists());

		// Kept so the end of the test can show the empty take sent nothing.
		int count = reports.size();
		recorded = startRecording();
		// A downward fling on the record button cancels the take: the file is deleted and the
		// counter resets to 00.
		fling(R.id.record_button, 20, 20, 20, 200);
		assertTrue(ShadowToast.showedToast("已取消"));
		assertFalse(recorded.exists());
		assertEquals("00", text(R.id.record_duration_text).getText().toString());

		// Two taps in a row leave the file empty, so DeviceRecorder's stop throws. The app shows a
		// toast and drops the recorder.
		click(R.id.record_button);
		click(R.id.record_button);
		assertTrue(ShadowToast.showedToast("您还没有录音,请先录音再发送"));
		assertNull(org.robolectric.util.ReflectionHelpers.getStaticField(AudioRecorder.class, "recorder"));
		// Gives a wrongly sent report time to reach the server before the count is compared.
		idle(300);
		assertEquals(count, reports.size());
	}

	@Test
	public void j10_answersAHelpRequestByVoice() throws Exception {
		home = loginToHome();
		click(R.id.tab_button_message);
		ListView list = (ListView) home.findViewById(R.id.lv_message);
		// The message tab first shows MessageAdapter; tapping ask swaps in RequestMessageAdapter
		// once the requests arrive.
		waitFor(() -> list.getAdapter() instanceof MessageAdapter);
		click(R.id.ask);
		waitFor(() -> list.getAdapter() instanceof RequestMessageAdapter && list.getAdapter().getCount() > 0);
		List<Map<String, Object>> asks = TabsApi.ASK_ROADS.get(AppBaseApplication.userInfo.getAccountID());
		// Skips requests whose audioStatus is 3 or 4; status 3 is what an answered request gets,
		// as checked below.
		int row = 0;
		while ("3".equals(asks.get(row).get("audioStatus")) || "4".equals(asks.get(row).get("audioStatus"))) row++;
		Map<String, Object> ask = asks.get(row);
		list.getAdapter().getView(row, null, list).findViewById(R.id.statusContainer).performClick();
		// Tapping the row's statusContainer stores the request's audioID in pendingRoadId, and the
		// next recording answers that request.
		assertEquals(ask.get("audioID"), HomeActivity.pendingRoadId);

		// With a request pending, the record tap first shows a help dialog; its
		// not_to_be_auth_text_2 button starts the take, so the recorder exists when it is read
		// next.
		click(R.id.record_button);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("  亲爱哒，有小伙伴需要你的帮助呢", ((TextView) dialog.findViewById(R.id.help_the_road_text)).getText().toString());
		dialog.findViewById(R.id.not_to_be_auth_text_2).performClick();
		java.lang.reflect.Field f = AudioRecorder.class.getDeclaredField("recorder");
		f.setAccessible(true);
		// Writes the take's bytes, as startRecording does.
		Files.write(new File(Shadows.shadowOf((MediaRecorder) f.get(null)).getOutputPath()).toPath(), AMR);
		click(R.id.record_button);
		waitFor(() -> ShadowToast.showedToast("帮忙成功"));
		assertEquals("3", ask.get("audioStatus"));
		// The answer sits just before the request in the server's list, at indexOf(ask) - 1, and
		// its file holds the recorded bytes.
		assertArrayEquals(AMR, download(asks.get(asks.indexOf(ask) - 1).get("audioFile")));
		// Cleared after sending, so the next recording is an ordinary report.
		assertNull(HomeActivity.pendingRoadId);
		click(R.id.tab_button_message);
		waitFor(() -> home.findViewById(R.id.lv_message) != null
				&& ((ListView) home.findViewById(R.id.lv_message)).getAdapter() != null
				&& ((ListView) home.findViewById(R.id.lv_message)).getAdapter().getCount() > 0);
	}

	@Test
	public void j11_forwardsTheCurrentReport() throws Exception {
		List<Map<String, Object>> reports = openHomeWithReports();
		// Forwarding makes this account the report's sender, while the file keeps the same bytes.
		byte[] heard = download(reports.get(0).get("fileURL"));
		click(R.id.refresh_text);
		waitFor(() -> ShadowToast.showedToast("转发微密语音成功"));
		assertEquals(AppBaseApplication.userInfo.getAccountID(), reports.get(0).get("accountID"));
		assertArrayEquals(heard, download(reports.get(0).get("fileURL")));
	}

	@Test
	public void j12_goesOfflineWhenIdle_onlineOnTheNextRecording_leavesWithADoubleBack() {
		home = loginToHome();
		home.uiHandler.sendEmptyMessage(294); // what the 70 s keep-alive timer posts
		waitFor(() -> ShadowToast.showedToast("亲爱哒，下线啦！"));
		// Going offline marks the account logged out on the server.
		assertEquals(false, serverUser().get("isLogin"));

		// The next record tap logs in again; overTls shows the login request came over https.
		click(R.id.record_button);
		waitFor(() -> ShadowToast.showedToast("上线啦"));
		assertEquals(true, serverUser().get("isLogin"));
		assertEquals(true, server.overTls.get("api/sys/login"));
		// Cancels the take that the record tap started, before the back key is tested.
		fling(R.id.record_button, 20, 20, 20, 200);

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back key only shows a toast; the second finishes home, and the account is then
		// logged out on the server.
		home.dispatchKeyEvent(back);
		assertTrue(ShadowToast.showedToast("再次点击退出"));
		assertFalse(home.isFinishing());
		home.dispatchKeyEvent(back);
		assertTrue(home.isFinishing());
		waitFor(() -> Boolean.FALSE.equals(serverUser().get("isLogin")));
	}

	@Test
	public void j12_leavingHomeStopsThePlayingCountdownAndTheTake() throws Exception {
		openHomeWithReports();
		click(R.id.listen_text);
		// Closing home while a report plays must stop the countdown, so the label stays the same
		// over the next two ticks.
		closeHome(home);
		ShadowLooper.idleMainLooper();
		String left = text(R.id.listen_text).getText().toString();
		idle(2500); // two ticks of the 1.1 s playing countdown
		assertEquals(left, text(R.id.listen_text).getText().toString());

		home = loginToHome();
		startRecording();
		closeHome(home);
		// Closing home during a take releases the recorder, and the take's counter stops too.
		assertNull(org.robolectric.util.ReflectionHelpers.getStaticField(AudioRecorder.class, "recorder"));
		ShadowLooper.idleMainLooper();
		String taken = text(R.id.record_duration_text).getText().toString();
		idle(2500); // two ticks of the 1 s take counter
		assertEquals(taken, text(R.id.record_duration_text).getText().toString());
	}

	@Test
	public void j13_showsPushedMessagesAndGifts() {
		home = loginToHome();
		// A type 7 push is shown in scroll_text as listenerName, then 送你, then name.
		push("{\"type\":\"7\",\"listenerName\":\"小王\",\"name\":\"鲜花\",\"time\":\"2024-05-01 08:00:00\"}");
		assertEquals("小王送你鲜花", text(R.id.scroll_text).getText().toString());

		// A type 9 push shows the playing icon with voiceType 2; opening the message tab hides the
		// icon again.
		push("{\"type\":\"9\"}");
		assertEquals(View.VISIBLE, home.findViewById(R.id.playing_icon).getVisibility());
		assertEquals(2, HomeActivity.voiceType);
		click(R.id.tab_button_message);
		assertEquals(View.GONE, home.findViewById(R.id.playing_icon).getVisibility());

		// A type 3 push shows the icon again, this time with voiceType 1.
		push("{\"type\":\"3\"}");
		assertEquals(View.VISIBLE, home.findViewById(R.id.playing_icon).getVisibility());
		assertEquals(1, HomeActivity.voiceType);
	}

	/** JPush's broadcast, as the SDK delivers a custom message to the app. */
	private void push(String message) {
		// An empty JSON object is passed as the extras, with the message itself in EXTRA_MESSAGE.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void j14_switchesTabsAndClearsTheCache() throws Exception {
		home = loginToHome();
		// Pairs each tab button's id with the fragment class it must show. Each tapped tab must
		// also take the pressed text color.
		Object[][] tabs = { { R.id.tab_button_sysroad, RoadConditionFragment.class },
				{ R.id.tab_button_attention, AttentionRoadFragment.class }, { R.id.tab_button_message, MessageFragment.class },
				{ R.id.tab_button_notice, AnnouncementFragment.class } };
		for (Object[] tab : tabs) {
			click((Integer) tab[0]);
			assertEquals(tab[1], home.getSupportFragmentManager().findFragmentById(R.id.fragment_view_container).getClass());
			assertEquals(home.getResources().getColor(R.color.tab_color_pressed), text((Integer) tab[0]).getCurrentTextColor());
		}
		// 4096 bytes in the app's cache directory give the clear step something to delete.
		File cached = new File(home.getCacheDir(), "cached.tmp");
		Files.write(cached.toPath(), new byte[4096]);
		((android.view.ViewGroup) home.findViewById(R.id.home_tabview)).getChildAt(4).performClick();
		// The fifth child of the tab bar opens SettingsFragment, which shows the cache size.
		waitFor(() -> home.findViewById(R.id.cache_size) != null);
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_view_container) instanceof SettingsFragment);
		// the library's cache is empty: the app's own cache is measured
		assertEquals(FileUtils.getFormattedSize(home.getCacheDir()), text(R.id.cache_size).getText().toString());
		// the shown tab tapped again keeps its page
		((android.view.ViewGroup) home.findViewById(R.id.home_tabview)).getChildAt(4).performClick();
		ShadowLooper.idleMainLooper();
		// cache_size is still there, so tapping the shown tab again kept the same page.
		assertNotNull(home.findViewById(R.id.cache_size));

		((View) home.findViewById(R.id.cache_size).getParent()).performClick();
		// Tapping the cache row clears it: the toast reports the clearing, the size reads 0 and
		// the file is gone.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("清除缓存："));
		assertEquals("0", text(R.id.cache_size).getText().toString());
		assertFalse(cached.exists());
	}

	@Test
	public void anUnverifiedUserIsSentToVerificationInsteadOfRecording() {
		home = loginToHome();
		// Status "0" makes the record tap show a verification dialog instead of recording.
		AppBaseApplication.userInfo.setStatus("0");
		click(R.id.record_button);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("亲爱哒,没有认证或者审核不通过不能使用此功能,快去认证吧",
				((TextView) dialog.findViewById(R.id.help_the_road_text)).getText().toString());
		assertFalse(ShadowToast.showedToast("录音开始"));
		// The dialog's to_be_auth_text_1 button starts FillVerifiedActivity.
		dialog.findViewById(R.id.to_be_auth_text_1).performClick();
		assertEquals(FillVerifiedActivity.class.getName(),
				Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// With status "1" and isVoice "0", the record tap shows the under-review toast and does
		// not record.
		AppBaseApplication.userInfo.setIsVoice("0");
		AppBaseApplication.userInfo.setStatus("1");
		click(R.id.record_button);
		assertTrue(ShadowToast.showedToast("您的信息正在审核中，请耐心等待"));
		assertFalse(ShadowToast.showedToast("录音开始"));
	}
}
