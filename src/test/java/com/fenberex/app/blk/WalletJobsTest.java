/*
 * Covers the wallet-side jobs. Each test creates a new account on the shared server with
 * AccountApi.addUser, logs in, opens HomeActivity and reaches its page through the menu views. It
 * then checks shown texts, toasts, dialogs and the server's maps. Every helper reads views from
 * the `home` field that login(String) sets, so each test must call login or openWallet first.
 * Clicks are followed by idling the main looper, and reads go through waitFor, because pages and
 * lists appear only after their requests return. Server checks look up users, overTls and
 * WalletApi.WITHDRAWALS by the account ID the login helpers return.
 */
package com.fenberex.app.blk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.activity.LoginActivity;
import com.fenberex.app.blk.adapter.PresentListAdapter;
import com.fenberex.app.blk.adapter.RewardHistogramAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.RewardNum;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import server.AccountApi;
import server.StubServer;
import server.WalletApi;

/**
 * J23-J29: wallet, account detail, withdrawal, profile, password, statistics and rewards, entered
 * from the settings menu. Each new account holds the gifts and answers of stubs/server/data/wallet.json.
 */
public class WalletJobsTest extends AppTest {
	/**
	 * login(String) sets this field, and every helper reads views from it.
	 */
	private HomeActivity home;

	/** J23: the sums the server counts; the screenshot shared through the share popup. */
	@Test
	public void walletSummaryAndShare() {
		openWallet();
		// Only the total is waited for. The other sums are read right after it, so they must
		// already be shown by then.
		waitFor(() -> "192.00".equals(text(R.id.city_wallet_totalincome)));
		assertEquals("8.00", text(R.id.city_wallet_todayincome));
		assertEquals("45.00", text(R.id.city_wallet_weekincome));
		assertEquals("8.00", text(R.id.city_wallet_todayasktoad));
		assertEquals("24.00", text(R.id.city_wallet_weekasktoad));

		// header_refresh opens the page's menu popup. Its share item has already written the
		// screenshot when the file is checked.
		click(R.id.header_refresh);
		popup(R.id.popup_share).performClick();
		File shot = new File(Environment.getExternalStorageDirectory(), "DCIM/moneyPackage.png");
		assertTrue(shot.length() > 0);
		popup(R.id.share_weixin_friends).performClick();
		// The share target shows an alert dialog whose title names the platform and whose message
		// holds the screenshot's path.
		ShadowAlertDialog shared = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("分享到 Wechat", shared.getTitle().toString());
		assertTrue(shared.getMessage().toString().contains("标题链接: " + shot.getPath()));
	}

	/** J24: 20 rows a page, the next page on a pull up, page 1 again on a pull down; back. */
	@Test
	public void accountDetailPaged() {
		openWallet();
		AdapterView<?> list = openAccountDetail("账户转入", "3.00\n交易成功");

		((android.widget.ListView) list).setSelection(19);
		// Row 19 is the last row of the first page, so dragging up from there loads the next page
		// and the list grows to 22. Dragging down from row 0 reloads page 1, so the list is back
		// to 20.
		pull(-400);
		waitFor(() -> list.getAdapter().getCount() == 22);
		((android.widget.ListView) list).setSelection(0);
		pull(400);
		waitFor(() -> list.getAdapter().getCount() == 20);

		// Back removes the detail list and shows the wallet again with the bars that
		// assertBarsShown checks.
		click(R.id.iv_back);
		waitFor(() -> home.findViewById(R.id.lv_album) == null);
		assertTrue(home.findViewById(R.id.city_wallet_repay).isShown());
		assertBarsShown(home);
	}

	/** J24: a record in a state other than 1-3 shows its amount alone, also in a row recycled from another record. */
	@Test
	public void accountDetailOfAnotherState() {
		String id = openWallet();
		waitFor(() -> WalletApi.WITHDRAWALS.containsKey(id));
		// A withdrawal with status 0, outside 1-3, added for today so that openAccountDetail finds
		// it in the top row.
		WalletApi.WITHDRAWALS.get(id).add(Map.of("data", LocalDate.now() + " 00:00:01", "money", "-20.00", "status", 0));
		AdapterView<?> list = openAccountDetail("账户转出", "-20.00");
		// Row 1 is bound first and its view reused for row 0. The reused row must show only row
		// 0's amount, with no state line left from the record it showed before.
		View row = list.getAdapter().getView(1, null, list);
		list.getAdapter().getView(0, row, list);
		assertEquals("-20.00", ((TextView) row.findViewById(R.id.third_text)).getText().toString());
	}

	/** J25: the input checks, a wrong password, an amount above the balance; then a withdrawal. */
	@Test
	public void withdraw() {
		String id = openWallet();
		click(R.id.city_wallet_repay);
		EditText account = view(R.id.alipay_account), amount = view(R.id.withdraw_amount);
		// The amount hint carries the balance, so waiting on the hint means the balance has
		// loaded.
		waitFor(() -> "余额192.00元".equals(String.valueOf(amount.getHint())));
		// The checks run in field order: account, amount, then the 10 minimum.
		click(R.id.withdraw_commit);
		assertEquals("支付宝账号不能为空", toast());
		account.setText("driver@example.com");
		click(R.id.withdraw_commit);
		assertEquals("金额不能为空", toast());
		amount.setText("5");
		click(R.id.withdraw_commit);
		assertEquals("金额最少为10元哦", toast());
		// The amount field keeps at most two decimals while typing, so 50.129 becomes 50.12.
		amount.setText("50.129");
		assertEquals("50.12", amount.getText().toString());

		// 500 is above the 192.00 balance. The wrong password gives its toast. With the right
		// password the page closes without the success toast, and no withdrawal is stored.
		amount.setText("500");
		confirm("secret2");
		assertEquals("亲，密码不正确", toast());
		confirm("secret1");
		waitFor(() -> home.findViewById(R.id.withdraw_commit) == null);
		assertNotEquals("申请提现成功", toast());
		assertTrue(WalletApi.WITHDRAWALS.get(id).isEmpty());

		click(R.id.city_wallet_repay);
		this.<EditText>view(R.id.alipay_account).setText("driver@example.com");
		this.<EditText>view(R.id.withdraw_amount).setText("50");
		confirm("secret1");
		// A 50 withdrawal is stored as -50.00 with overTls set true. The balance hint drops from
		// 192.00 to 142.00, and the account detail shows the withdrawal on top as pending.
		waitFor(() -> "申请提现成功".equals(toast()));
		assertEquals("-50.00", WalletApi.WITHDRAWALS.get(id).get(0).get("money"));
		assertEquals(true, server.overTls.get("service/myWallet/applyWithdrawsCash"));
		waitFor(() -> home.findViewById(R.id.withdraw_commit) == null);
		click(R.id.city_wallet_repay);
		EditText left = view(R.id.withdraw_amount);
		waitFor(() -> "余额142.00元".equals(String.valueOf(left.getHint())));
		back(R.id.back_btn, R.id.withdraw_amount);
		openAccountDetail("账户转出", "-50.00\n处理中");
	}

	/** J26: avatar from the camera, labels, a taken nickname refused, then saved; J27: the password. */
	@Test
	public void profileAndPassword() {
		String id = login("1");
		// A second account holding a nickname is created so that saving that nickname is refused.
		// Its mobile is "13" plus a number from 100000000 to 999999998, which makes 11 digits.
		String taken = AccountApi.addUser(server, "13" + (100000000 + (int) (Math.random() * 899999999)), "x", "占用" + id);
		click(R.id.voice_room);
		EditText nick = view(R.id.profile_nick_name);
		assertEquals(server.users.get(id).get("nickName"), nick.getText().toString());
		assertEquals("上班族", text(R.id.profile_label));

		click(R.id.profile_head_img);
		popup(R.id.popupwindow_first_tv).performClick();
		// The first popup item starts an activity for result. The test answers it with RESULT_OK
		// and a 40x40 bitmap in the "data" extra.
		ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
		shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
		click(R.id.profile_label);
		waitFor(() -> popup(R.id.dialog_gride) != null);
		GridView first = (GridView) popup(R.id.dialog_gride);
		// Opening the labels again without a choice builds a new grid, so the test waits for a
		// grid other than the first. Choosing item 4 then adds a second label after the first.
		click(R.id.profile_label); // opened again without a choice
		waitFor(() -> popup(R.id.dialog_gride) != first);
		GridView labels = (GridView) popup(R.id.dialog_gride);
		labels.performItemClick(labels.getAdapter().getView(4, null, labels), 4, 4);
		assertEquals("上班族, 音乐迷", text(R.id.profile_label));

		// A nickname another account holds is refused. A new one saves, and the test checks both
		// the server record and AppBaseApplication.userInfo.
		nick.setText((String) server.users.get(taken).get("nickName"));
		click(R.id.profile_save);
		waitFor(() -> "这个名字太火了，已经被抢占，快赶紧想个更好的".equals(toast()));
		nick.setText("新昵称" + id);
		click(R.id.profile_save);
		waitFor(() -> "保存成功".equals(toast()));
		Map<String, Object> u = server.users.get(id);
		assertEquals("新昵称" + id, u.get("nickName"));
		assertEquals("上班族, 音乐迷", u.get("remark"));
		// The avatar saved from the bitmap is a new .png, not the default StubServer.AVATAR.
		assertTrue(((String) u.get("headPic")).endsWith(".png") && !StubServer.AVATAR.equals(u.get("headPic")));
		assertEquals("新昵称" + id, AppBaseApplication.userInfo.getNickName());
		assertEquals(true, server.overTls.get("service/account/updateAccountInfo"));

		// The checks run in this order: missing old password, new password equal to the old, wrong
		// old password refused by the server, then success. Success also starts LoginActivity.
		click(R.id.change_password_container);
		EditText old = view(R.id.pwd_old), neu = view(R.id.pwd_new);
		click(R.id.commit_btn);
		assertEquals("请输入旧密码", toast());
		old.setText("secret1");
		neu.setText("secret1");
		click(R.id.commit_btn);
		assertEquals("新密码和旧密码一样", toast());
		old.setText("wrong1");
		neu.setText("secret9");
		click(R.id.commit_btn);
		waitFor(() -> "密码修改失败".equals(toast()));
		old.setText("secret1");
		click(R.id.commit_btn);
		waitFor(() -> "密码修改成功，登录试试吧".equals(toast()));
		assertEquals("secret9", u.get("loginPassword"));
		assertEquals(true, server.overTls.get("service/sys/updatePassword"));
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	/** J26: a rejected account (status 4) corrects its data from the verification prompt; back to review. */
	@Test
	public void reCheckWhenRejected() {
		// With status 4, showNotice shows the verification dialog. Its first link opens the
		// profile with the real name editable and the verify status hidden.
		String id = login("4");
		home.showNotice(null);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.to_be_auth_text_1).performClick();
		EditText name = view(R.id.profile_true_name);
		assertTrue(name.isFocusable());
		assertEquals(View.GONE, home.findViewById(R.id.status_verify).getVisibility());
		click(R.id.profile_head_img);
		popup(R.id.popupwindow_first_tv).performClick();
		// The avatar request is cancelled, so headPic stays StubServer.AVATAR after the save.
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		name.setText("陈明");
		this.<EditText>view(R.id.profile_identity).setText("110101199001011234");
		click(R.id.profile_save);
		waitFor(() -> "保存成功".equals(toast()));
		// The save goes to reCheck. Status becomes "1" both on the server and in userInfo.
		assertEquals("1", server.users.get(id).get("status"));
		assertEquals("陈明", server.users.get(id).get("realName"));
		assertEquals(true, server.overTls.get("service/account/reCheck"));
		assertEquals(StubServer.AVATAR, server.users.get(id).get("headPic"));
		assertEquals("1", AppBaseApplication.userInfo.getStatus());
		click(R.id.title_back);
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_layout_functionLl).getVisibility());
	}

	/** J28: the statistics of the account's income. */
	@Test
	public void statistics() {
		login("1");
		// The help view opens the statistics page. The list holds 7 rows, one more than the 6
		// checked texts, which shows it is a separate list.
		click(R.id.help);
		waitFor(() -> "192.00".equals(text(R.id.stats_header_text)));
		assertEquals("5", text(R.id.stats_online_text));
		assertEquals("8", text(R.id.stats_play_text));
		assertEquals("8", text(R.id.stats_share_text));
		assertEquals(7, this.<AdapterView<?>>view(R.id.statistics_list).getAdapter().getCount());
	}

	/** J29: the week's rewards and a day's detail; a month's; the ask-road week, month and a day's earnings. */
	@Test
	public void rewards() {
		openWallet();
		String today = LocalDate.now().toString();
		click(R.id.city_wallet_weeklayout);
		AdapterView<?> week = view(R.id.city_common_listview);
		waitFor(() -> week.getAdapter().getCount() == 5);
		// a list given again is scaled against its own largest total: here a full bar
		RewardNum one = new RewardNum();
		one.setTotalNum("1.00");
		((RewardHistogramAdapter) week.getAdapter()).setRewards(new java.util.ArrayList<>(java.util.List.of(one)));
		((RewardHistogramAdapter) week.getAdapter()).notifyDataSetChanged();
		View bar = week.getAdapter().getView(0, null, week).findViewById(R.id.histogramView);
		// The bar's private progress field is read by reflection.
		assertEquals(1.0, ReflectionHelpers.<Double>getField(bar, "progress"), 0);
		// Row 1 of the week opens that day's givers and presents. The idle lets the page open
		// before its views are looked up.
		week.performItemClick(null, 1, 1);
		ShadowLooper.idleMainLooper();
		AdapterView<?> givers = view(R.id.lv_album_writer_works), presents = view(R.id.lv_album_info_tips);
		waitFor(() -> givers.getAdapter() != null && presents.getAdapter() != null);
		assertEquals(1, givers.getAdapter().getCount());
		assertEquals("2.00", ((TextView) givers.getAdapter().getView(0, null, givers).findViewById(R.id.reward_count_view)).getText().toString());
		assertEquals("鲜花", ((TextView) presents.getAdapter().getView(0, null, presents).findViewById(R.id.nameView)).getText().toString());
		((PresentListAdapter) presents.getAdapter()).setPresents(null); // no presents: an empty list
		assertEquals(0, presents.getAdapter().getCount());
		back(R.id.iv_back, R.id.lv_album_writer_works);
		assertBarsShown(home);
		back(R.id.header_return, R.id.city_common_listview);

		click(R.id.city_wallet_monthlayout);
		ExpandableListView months = view(R.id.lv_reward_detail);
		waitFor(() -> months.getExpandableListAdapter() != null);
		// A first day two months and some days back gives toTotalMonths 2, so the list should hold
		// 3 groups, one of them the current month.
		LocalDate first = LocalDate.now().minusDays(75).withDayOfMonth(1); // the oldest seeded gift's month
		assertEquals(java.time.Period.between(first, LocalDate.now()).toTotalMonths() + 1, months.getExpandableListAdapter().getGroupCount());
		months.expandGroup(0);
		waitFor(() -> months.getExpandableListAdapter().getChildrenCount(0) > 0);
		// Flat position 0 is group 0's header, so position 1 is its first child. The click sets
		// HomeActivity.dailyEarnDate.
		months.performItemClick(null, 1, 1); // the month's first day, today
		assertEquals(today, HomeActivity.dailyEarnDate);
		AdapterView<?> day = view(R.id.lv_album_writer_works);
		waitFor(() -> day.getAdapter() != null && day.getAdapter().getCount() == 2);
		back(R.id.iv_back, R.id.lv_album_writer_works);
		back(R.id.detail_title_back, R.id.lv_reward_detail);

		click(R.id.city_wallet_wkweeklayout);
		AdapterView<?> askWeek = view(R.id.city_common_listview);
		// The ask-road week holds 4 rows. Row 1 opens one day's earnings with a single row.
		waitFor(() -> askWeek.getAdapter().getCount() == 4);
		askWeek.performItemClick(null, 1, 1);
		ShadowLooper.idleMainLooper();
		AdapterView<?> earn = view(R.id.lv_road_earn_detail);
		waitFor(() -> earn.getAdapter() != null && earn.getAdapter().getCount() == 1);
		assertEquals("8", ((TextView) earn.getAdapter().getView(0, null, earn).findViewById(R.id.diamond_view)).getText().toString());
		back(R.id.iv_back, R.id.lv_road_earn_detail);
		assertBarsShown(home);
		back(R.id.header_return, R.id.city_common_listview);

		click(R.id.city_wallet_wkmonthlayout);
		ExpandableListView askMonths = view(R.id.lv_reward_detail);
		waitFor(() -> askMonths.getExpandableListAdapter() != null);
		askMonths.expandGroup(0);
		waitFor(() -> askMonths.getExpandableListAdapter().getChildrenCount(0) > 0);
		back(R.id.detail_title_back, R.id.lv_reward_detail);

		// Today's earnings list 2 rows, and the first is checked by its listener name.
		click(R.id.city_wallet_wktodaylayout);
		AdapterView<?> todayEarn = view(R.id.lv_road_earn_detail);
		waitFor(() -> todayEarn.getAdapter() != null && todayEarn.getAdapter().getCount() == 2);
		assertEquals("老李", ((TextView) todayEarn.getAdapter().getView(0, null, todayEarn).findViewById(R.id.listener_name_view)).getText().toString());
	}

	/** Logs a new account (of this review status) in and opens the HomeActivity the login starts. */
	private String login(String status) {
		// "137" is followed by a number from 10000000 to 99999998, which makes an 11-digit mobile.
		// substring(7) then takes its last four digits for the nickname.
		String mobile = "137" + (10000000 + (int) (Math.random() * 89999999));
		String id = AccountApi.addUser(server, mobile, "secret1", "小陈" + mobile.substring(7));
		// The status is written to the server record before login, so the logged-in session
		// carries it.
		server.users.get(id).put("status", status);
		home = openHome(login(mobile, "secret1"));
		return id;
	}

	/** Logs in and opens the wallet from the settings menu ("我的钱包", the start page); returns the account. */
	private String openWallet() {
		String id = login("1");
		// The view with id statistics is the one that opens the wallet; the statistics page itself
		// is behind help.
		click(R.id.statistics);
		return id;
	}

	/** Opens the account detail from the wallet's menu, waits for its first page and checks its top row; the list. */
	private AdapterView<?> openAccountDetail(String kind, String amountAndState) {
		// header_refresh opens the menu popup and popup_more opens the account detail. The first
		// page must hold 20 rows before the top row is read.
		click(R.id.header_refresh);
		popup(R.id.popup_more).performClick();
		AdapterView<?> list = view(R.id.lv_album);
		waitFor(() -> list.getAdapter().getCount() == 20);
		View top = list.getAdapter().getView(0, null, list);
		assertEquals(kind, ((TextView) top.findViewById(R.id.second_text)).getText().toString());
		assertEquals(amountAndState, ((TextView) top.findViewById(R.id.third_text)).getText().toString());
		return list;
	}

	/** Types the password into the withdrawal's confirm dialog and confirms. */
	private void confirm(String password) {
		click(R.id.withdraw_commit);
		// The latest dialog is the confirm dialog this click showed. The password field is taken
		// as the last child of dialog_body, so it must stay last in that layout.
		Dialog d = ShadowDialog.getLatestDialog();
		LinearLayout body = d.findViewById(R.id.dialog_body);
		((EditText) body.getChildAt(body.getChildCount() - 1)).setText(password);
		d.findViewById(R.id.dialog_commit).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Drags the account detail's list by dy (down: refresh, up: next page), then lets its 1 s delay pass. */
	private void pull(int dy) {
		View refresh = view(R.id.refresh_view);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // an earlier pull's result shown 1 s
		long t = SystemClock.uptimeMillis();
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
		// All three events share time t, and the move goes straight from y=200 to 200+dy. For a
		// pull up of -400 that is 200 to -200.
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 200 + dy, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
	}

	/** Taps the back button of the page over the wallet (in tab_content) and waits for the page to go. */
	private void back(int button, int gone) {
		// The search stays inside tab_content, so the click reaches the page shown there even if
		// the same id exists elsewhere in the window.
		home.findViewById(R.id.tab_content).findViewById(button).performClick();
		waitFor(() -> home.findViewById(gone) == null);
	}

	private static String toast() {
		// Only the latest toast is read, so a check after a request reply polls it with waitFor
		// instead of reading it once.
		return ShadowToast.getTextOfLatestToast();
	}

	private String text(int id) {
		return this.<TextView>view(id).getText().toString();
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T view(int id) {
		// The cast to T is unchecked, so asking for the wrong view type fails at the caller with
		// ClassCastException.
		waitFor(() -> home.findViewById(id) != null);
		return (T) home.findViewById(id);
	}

	private void click(int id) {
		view(id).performClick();
		// Idling after the click runs the work it posted to the main looper before the next step
		// looks for views.
		ShadowLooper.idleMainLooper();
	}
}
