/*
 * Runs the home tabs' jobs end to end. Each test logs in with loginToHome, calls one of
 * HomeActivity's tab handlers directly, then works the page's views and checks lists, toasts,
 * dialogs and the server's records. Every helper reads views through the shared `home` field,
 * which each test sets first. The helpers poll with waitFor for views and adapter counts instead
 * of assuming they are ready. Server data is changed through TabsApi's static maps before a
 * reload, so the next load returns the changed rows.
 */
package com.fenberex.app.blk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.blk.activity.FillVerifiedActivity;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.activity.LoginActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.MessageInfo;
import com.fenberex.app.blk.city.HelpFragment;
import com.fenberex.app.blk.fragment.MessageFragment;
import com.fenberex.app.blk.fragment.RoadConditionFragment;
import com.fenberex.app.blk.fragment.RoadDetailFragment;
import com.fenberex.app.blk.fragment.RoadTrafficFragment;
import com.fenberex.app.blk.fragment.SettingsFragment;
import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;
import server.TabsApi;

/** J15-J19: the home tabs, entered through HomeActivity's tab handlers, against the server stand-in. */
public class TabsJobsTest extends AppTest {

	/**
	 * Each test sets this from loginToHome before calling any helper. The helpers dereference it,
	 * so calling them earlier throws NullPointerException.
	 */
	private HomeActivity home;

	/**
	 * Returns the fragment now in fragment_view_container. Tests check its type to see which page
	 * a click or back step led to.
	 */
	private Fragment page() {
		return home.getSupportFragmentManager().findFragmentById(R.id.fragment_view_container);
	}

	/**
	 * Waits until the view exists, because pages inflate their layouts only after a handler or
	 * click.
	 */
	private <T extends View> T view(int id) {
		waitFor(() -> home.findViewById(id) != null);
		return home.findViewById(id);
	}

	private ListView listOf(int id, int rows) {
		ListView list = view(id);
		// Returns only when the count is exactly `rows`. A wait for 20 therefore also passes
		// through an empty adapter or a different page size.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	/** Taps a message sub-tab (listener / ask) once the page's first list is shown; returns its new list. */
	private ListView subTab(int tab, int rows) {
		ListView list = view(R.id.lv_message);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// The old adapter is kept to tell the sub-tab's new list from the first one. Waiting on
		// the count alone would pass at once if both lists had the same number of rows.
		android.widget.ListAdapter before = list.getAdapter();
		view(tab).performClick();
		waitFor(() -> list.getAdapter() != before && list.getAdapter().getCount() == rows);
		return list;
	}

	private static View row(ListView list, int position) {
		// Binds with no view to recycle, so each call gives a newly inflated row, not a row the
		// ListView shows on screen.
		return list.getAdapter().getView(position, null, list);
	}

	/** A finger pull on the list's layout (down at the top: refresh; up at the end: load more), then the pages' 1 s delay. */
	private static void pull(ListView list, boolean down) {
		// Lets an earlier pull's 1 s result delay run out before this drag starts.
		ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
		// Scrolls to the end the pull needs: row 0 for a pull down, the last row for a pull up.
		// The idle that follows lets the scroll settle before the touch events.
		list.setSelection(down ? 0 : list.getCount() - 1);
		ShadowLooper.idleMainLooper();
		PullToRefreshLayout layout = (PullToRefreshLayout) list.getParent();
		long t = SystemClock.uptimeMillis();
		// The move is 800 px either way: from 400 to 1200 for a pull down, or from 400 to -400 for
		// a pull up.
		float from = 400, to = down ? 1200 : -400;
		// The events go to the PullToRefreshLayout, the list's parent, so its own touch handling
		// sees the whole gesture. All three events share the down time t.
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, to, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, to, 0));
		ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void j15AnnouncementsOfTodayAndPublishOne() {
		home = loginToHome();
		home.showNotice(null);
		ListView list = listOf(R.id.lv_today_notice, 2);
		view(R.id.tv_publish_send).performClick();
		// The send is refused with a toast while the input is empty.
		toast("亲,公告内容还没有输入哦");

		((EditText) view(R.id.et_input_notice)).setText(" 西单路口有事故，请绕行 ");
		view(R.id.tv_publish_send).performClick();
		toast("公告发送成功");
		listOf(R.id.lv_today_notice, 3);
		// The new announcement is row 0, with the spaces around its text removed. The input is
		// empty again after the send succeeds.
		assertEquals("西单路口有事故，请绕行", text(row(list, 0), R.id.notice_info));
		assertEquals("", ((EditText) view(R.id.et_input_notice)).getText().toString());
	}

	@Test
	public void j16LatestRoadConditionsPagedAndRefreshed() {
		home = loginToHome();
		home.showSysRoadInfo(null);
		// Page 1 holds 20 rows. A pull up adds 2 more, for 22. A second pull up only toasts that
		// everything is loaded. A pull down reloads page 1, so the list is back to 20 rows.
		ListView list = listOf(R.id.road_condition_list, 20);
		pull(list, false);
		listOf(R.id.road_condition_list, 22);
		pull(list, false);
		toast("数据已全部加载");
		pull(list, true);
		listOf(R.id.road_condition_list, 20);
		assertEquals("长安街", text(row(list, 0), R.id.roadNameView));
	}

	@Test
	public void j16SearchByRoadNameAndOpenARoad() {
		home = loginToHome();
		home.showSysRoadInfo(null);
		listOf(R.id.road_condition_list, 20);
		view(R.id.btn_road_traffic_search).performClick();
		// An empty search is refused with a toast.
		toast("搜索的路况内容不能为空哦");
		((EditText) view(R.id.edt_road_traffic_search)).setText("火星路");
		// A name with no match gives a toast instead of a list. A part of a name lists the
		// matching roads, here 5 rows.
		view(R.id.btn_road_traffic_search).performClick();
		toast("亲，你搜索的是火星道路吗？");
		((EditText) view(R.id.edt_road_traffic_search)).setText("环");
		view(R.id.btn_road_traffic_search).performClick();
		ListView list = listOf(R.id.road_condition_list, 5);
		assertEquals("二环路", text(row(list, 0), R.id.roadNameView));
		// The latest-roads tab brings the unfiltered 20-row page back before a row is opened.
		view(R.id.tv_latest_road_traffic).performClick();
		list = listOf(R.id.road_condition_list, 20);

		// performItemClick with a null view still calls the item listener for position 0, which
		// opens RoadTrafficFragment for that road.
		list.performItemClick(null, 0, 0);
		waitFor(() -> page() instanceof RoadTrafficFragment && home.findViewById(R.id.roadtraffic_road_text) != null);
		assertEquals("长安街", text(home.getWindow().getDecorView(), R.id.roadtraffic_road_text));
		ViewGroup forward = view(R.id.roadtraffic_left_layout);
		// For this road the left layout holds 3 children. Tapping the first one shows a popup
		// window, which is fetched from the application shadow.
		assertEquals(3, forward.getChildCount());
		forward.getChildAt(0).performClick();
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals("复兴门至西单拥堵", text(popup.getContentView(), R.id.popup_roadtraffic_item_text));

		// mode_back returns to RoadConditionFragment, which loads its 20-row first page again.
		view(R.id.mode_back).performClick();
		waitFor(() -> page() instanceof RoadConditionFragment);
		listOf(R.id.road_condition_list, 20);
	}

	@Test
	public void j17FollowedRoadsConditionsAndDetail() {
		home = loginToHome();
		home.showAttenRoadInfo(null);
		// With no followed roads the page only shows a toast. Followed roads are then put into
		// TabsApi for this account, and a pull down loads them.
		toast("您还没有设置关注路况，请先设置关注路况");

		List<Map<String, Object>> followed = new ArrayList<>();
		// Each entry carries the attentionRoadID, roadID and roadName keys. The second road is the
		// one opened below.
		for (String[] r : new String[][] { { "1101003", "三环路" }, { "", "前门大街" } }) {
			Map<String, Object> f = new HashMap<>();
			f.put("attentionRoadID", "a" + r[0]);
			f.put("roadID", r[0]);
			f.put("roadName", r[1]);
			followed.add(f);
		}
		TabsApi.FOLLOWED_ROADS.put(AppBaseApplication.userInfo.getAccountID(), followed);
		ListView list = view(R.id.lv_traffic_room_neary);
		pull(list, true);
		listOf(R.id.lv_traffic_room_neary, 2);
		pull(list, false);
		toast("数据已全部加载");

		// Position 1 opens the second road's RoadDetailFragment. Its short-side container has 2
		// children, and the title icon returns to AttentionRoadFragment with the same 2 rows.
		list.performItemClick(null, 1, 1);
		waitFor(() -> page() instanceof RoadDetailFragment && home.findViewById(R.id.tv_road_name) != null);
		assertEquals("前门大街", text(home.getWindow().getDecorView(), R.id.tv_road_name));
		assertEquals(2, ((ViewGroup) view(R.id.ll_short_side_container)).getChildCount());
		view(R.id.iv_title_icon).performClick();
		waitFor(() -> page() instanceof com.fenberex.app.blk.fragment.AttentionRoadFragment);
		listOf(R.id.lv_traffic_room_neary, 2);
	}

	@Test
	public void j18ListenerMessagesPlayAndForward() {
		home = loginToHome();
		home.showMessage(null);
		ListView list = subTab(R.id.listener, 2);
		assertEquals("听众阿梅", text(row(list, 0), R.id.sender_name));
		// Tapping row 0 makes its retry view visible. Clicking that view gives a success toast,
		// and a reload shows a third row on top whose create_time text is the user's nickname.
		list.performItemClick(null, 0, 0);
		waitFor(() -> row(list, 0).findViewById(R.id.retry).getVisibility() == View.VISIBLE);

		row(list, 0).findViewById(R.id.retry).performClick();
		toast("转发成功");
		ListView reloaded = subTab(R.id.listener, 3);
		assertEquals(AppBaseApplication.userInfo.getNickName(), text(row(reloaded, 0), R.id.create_time));
	}

	/** J18: a row rebound while the avatar of its earlier message still loads keeps the avatar of the message it shows. */
	@Test
	public void j18RecycledRowKeepsItsMessagesAvatar() throws Exception {
		home = loginToHome();
		home.showMessage(null);
		subTab(R.id.listener, 2);
		// The account's listener messages are changed in place. Message 0 gets a newly kept avatar
		// file, and two copies of message 1 with type "2" are added: one with another kept file,
		// one with StubServer.AVATAR. The reload then lists 4 rows.
		List<Map<String, Object>> msgs = TabsApi.LISTENER_MSGS.get(AppBaseApplication.userInfo.getAccountID());
		File png = new File("stubs/server/data/avatar.png");
		msgs.get(0).put("headPic", server.keep(png, ".png"));
		for (String pic : new String[] { server.keep(png, ".png"), StubServer.AVATAR }) {
			Map<String, Object> reply = new HashMap<>(msgs.get(1));
			reply.put("type", "2");
			reply.put("headPic", pic);
			msgs.add(reply);
		}
		ListView list = subTab(R.id.listener, 4); // sent: another avatar, AVATAR; received: another, AVATAR
		MemoryCache memory = ImageLoader.getInstance().getMemoryCache();
		// Binding each row starts its avatar load. Waiting until each URI is in the memory cache
		// means all four loads have finished before the checks.
		for (int i = 0; i < 4; i++) { // each avatar loaded once, and the list's own loads done
			String pic = ((MessageInfo) list.getAdapter().getItem(i)).getHeadPic();
			row(list, i);
			waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(pic, memory).isEmpty());
		}
		// A further 300 ms of real time passes before the checks.
		long settled = System.currentTimeMillis() + 300;
		waitFor(() -> System.currentTimeMillis() > settled);
		// There are two cases: sent rows 0 and 1 with send_head_image, and received rows 2 and 3
		// with receive_head_image. Row r[0] is bound after its avatar is removed from memory, so
		// that avatar loads again. The same view is then rebound to row r[1], whose AVATAR is
		// still cached. After the late load ends, the view must still show r[1]'s drawable.
		for (int[] r : new int[][] { { 0, 1, R.id.send_head_image }, { 2, 3, R.id.receive_head_image } }) {
			String late = ((MessageInfo) list.getAdapter().getItem(r[0])).getHeadPic();
			MemoryCacheUtils.removeFromCache(late, memory);
			View recycled = row(list, r[0]); // its avatar loads again
			list.getAdapter().getView(r[1], recycled, list); // AVATAR, from memory at once
			ImageView avatar = recycled.findViewById(r[2]);
			android.graphics.drawable.Drawable shown = avatar.getDrawable();
			// Asks ImageLoader for a loading URI through a NonViewAware built on the late URI, and
			// waits until it reports none.
			waitFor(() -> ImageLoader.getInstance().getLoadingUriForView(new NonViewAware(late, new ImageSize(1, 1), ViewScaleType.CROP)) == null);
			assertSame(shown, avatar.getDrawable());
		}
	}

	@Test
	public void j18AskRoadRequestsPlayAndHelp() {
		home = loginToHome();
		home.showMessage(null);
		ListView list = subTab(R.id.ask, 3);
		list.performItemClick(null, 0, 0);
		// Tapping the first request changes its status text to "2".
		waitFor(() -> "2".equals(text(row(list, 0), R.id.statusView)));

		// Row 2's status container only shows a toast. Row 0's opens RoadConditionFragment with
		// HomeActivity.pendingRoadId set to that row's ID. Popping the back stack returns to
		// MessageFragment.
		row(list, 2).findViewById(R.id.statusContainer).performClick();
		toast("亲爱哒，很遗憾错过帮忙啦");
		String askRoadID = text(row(list, 0), R.id.idView);
		row(list, 0).findViewById(R.id.statusContainer).performClick();
		waitFor(() -> page() instanceof RoadConditionFragment);
		assertEquals(askRoadID, HomeActivity.pendingRoadId);
		home.getSupportFragmentManager().popBackStackImmediate();
		assertTrue(page() instanceof MessageFragment);
	}

	@Test
	public void j19SettingsCacheSidebarAndEntry() {
		home = loginToHome();
		// SettingsFragment is the page shown after login, and its cache size text is filled.
		waitFor(() -> page() instanceof SettingsFragment);
		assertFalse(((TextView) view(R.id.cache_size)).getText().toString().isEmpty());

		// The toggle stores true under "position" in the "sidebarPosition" preferences and aligns
		// the menu to the parent's right edge.
		view(R.id.sidebar_position_toggle).performClick();
		assertTrue(home.getSharedPreferences("sidebarPosition", 0).getBoolean("position", false));
		RelativeLayout.LayoutParams menu = (RelativeLayout.LayoutParams) view(R.id.fragment_menu).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, menu.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);

		// Opening HelpFragment hides the menu. After popping back, the extra idle lets the menu
		// show again before the visibility check.
		view(R.id.settings).performClick();
		waitFor(() -> page() instanceof HelpFragment);
		assertEquals(View.GONE, view(R.id.fragment_menu).getVisibility());
		home.getSupportFragmentManager().popBackStackImmediate();
		waitFor(() -> page() instanceof SettingsFragment && home.findViewById(R.id.cache_size) != null);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, view(R.id.fragment_menu).getVisibility());
	}

	@Test
	public void j19VerificationPromptForUnverifiedUser() {
		home = loginToHome();
		// With status "0", voice_room shows a dialog instead of its page. The dialog's settings
		// view closes it and starts FillVerifiedActivity.
		AppBaseApplication.userInfo.setStatus("0");
		view(R.id.voice_room).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("亲爱哒,没有认证或者审核不能进行此操作,快去认证吧", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_content));
		dialog.findViewById(R.id.tv_dialog_settings).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(FillVerifiedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void j19AlbumEntryRefusedWhileUnderReview() {
		home = loginToHome();
		// With status "1" and isVoice "0", wallet only shows a toast, and the settings page stays.
		AppBaseApplication.userInfo.setStatus("1");
		AppBaseApplication.userInfo.setIsVoice("0");
		view(R.id.wallet).performClick();
		toast("您的信息正在审核中，请耐心等待");
		ShadowLooper.idleMainLooper();
		assertTrue(page() instanceof SettingsFragment);
	}

	@Test
	public void j19LogOut() {
		home = loginToHome();
		String accountID = AppBaseApplication.userInfo.getAccountID();
		// Logout clears the saved name, starts LoginActivity and finishes HomeActivity. The
		// server's isLogin flag turns false only later, so that check waits.
		view(R.id.logout).performClick();
		assertEquals("", home.getSharedPreferences("login", 0).getString("name", null));
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
		waitFor(() -> Boolean.FALSE.equals(server.users.get(accountID).get("isLogin")));
	}
}
