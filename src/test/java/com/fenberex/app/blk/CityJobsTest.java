/*
 * Tests the city, road and help pages reached from HomeActivity's settings menu. They check both
 * what the screens show and what the stub server recorded. Each test logs in, calls
 * showSetting(null), then clicks views by id. view waits for a page's view to exist; click,
 * clickRow and row find adapter rows by their text and click them, idling the main looper
 * afterwards. Server state comes from server.users, TabsApi.FOLLOWED_ROADS and CityApi.APPEALS.
 * These live as long as the shared server, so checks are keyed by account id or by a count taken
 * before the action.
 */
package com.fenberex.app.blk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.bean.AttentionRoadInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

import server.CityApi;
import server.TabsApi;

/** J20-J22: the followed city, followed roads, help pages, entered from the settings menu. */
public class CityJobsTest extends AppTest {

	/** J20: hot cities, locate, all cities A-Z, search, then save the picked city. */
	@Test
	public void followedCity() throws Exception {
		HomeActivity home = loginToHome();
		// The account id keys server.users for the final checks on the saved city.
		String id = AppBaseApplication.userInfo.getAccountID();
		// REPLACE_EXISTING keeps the copy from failing if the files directory already holds the
		// database.
		try (InputStream in = home.getAssets().open("fenberex_cities.db")) { // as SplashActivity leaves it
			Files.copy(in, new File(home.getFilesDir(), "fenberex_cities.db").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// Grants the location permission and sets an enabled GPS provider with a last known fix,
		// so the locate step has a position. The wait below expects it to show 上海市.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
		Location shanghai = new Location(LocationManager.GPS_PROVIDER);
		shanghai.setLatitude(31.23);
		shanghai.setLongitude(121.47);
		shanghai.setTime(System.currentTimeMillis());
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, shanghai);
		home.showSetting(null);
		// R.id.custom opens the city page. The hot grid and the located city then arrive later,
		// hence the wait that follows.
		click(home, R.id.custom);
		AdapterView<?> hot = view(home, R.id.city_hot_city_grid);
		waitFor(() -> hot.getAdapter().getCount() == 9
				&& "上海市".equals(this.<TextView>view(home, R.id.city_location_text).getText().toString()));
		// Before any pick, city_text shows 北京市 for the new account.
		assertEquals("北京市", this.<TextView>view(home, R.id.city_text).getText().toString());

		// Picking a row only changes city_text; nothing reaches the server until done_btn.
		clickRow(hot, R.id.city_name_view, "广州市");
		assertEquals("广州市", this.<TextView>view(home, R.id.city_text).getText().toString());
		AdapterView<?> all = view(home, R.id.all_city_list);
		// The all-cities list is expected to hold 40 rows once its adapter is set.
		waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 40);
		clickRow(all, R.id.name, "成都");
		assertEquals("成都", this.<TextView>view(home, R.id.city_text).getText().toString());

		click(home, R.id.city_picker_btn);
		this.<EditText>view(home, R.id.auto_search_city).setText("hang");
		AdapterView<?> found = view(home, R.id.lv_city_result);
		// Checked without waiting: setting the text is expected to fill the result list at once,
		// and "hang" matches only 杭州.
		assertEquals(1, found.getAdapter().getCount());
		clickRow(found, R.id.cityView, "杭州");
		// After the search page closes, city_text is looked up again each pass rather than reused,
		// because the city page it sits in can be rebuilt.
		waitFor(() -> home.findViewById(R.id.city_text) != null
				&& "杭州".equals(((TextView) home.findViewById(R.id.city_text)).getText().toString()));
		assertBarsShown(home);

		click(home, R.id.done_btn);
		// The save reply arrives later; only the latest toast is compared.
		waitFor(() -> "修改关注城市成功".equals(ShadowToast.getTextOfLatestToast()));
		// The server stores 330100 for 杭州. The local userInfo takes the city name and the same
		// attentionCityID the server holds.
		assertEquals("330100", server.users.get(id).get("cityCode"));
		assertEquals("杭州", AppBaseApplication.userInfo.getCityName());
		assertEquals(server.users.get(id).get("attentionCityID"), AppBaseApplication.userInfo.getAttentionCityID());
	}

	/** J20: hot cities the app already holds fill the grid, and one is picked from it. */
	@Test
	public void hotCitiesFromCache() throws Exception {
		HomeActivity home = loginToHome();
		try (InputStream in = home.getAssets().open("fenberex_cities.db")) {
			Files.copy(in, new File(home.getFilesDir(), "fenberex_cities.db").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// Hot cities already put in hotCityCache fill the grid. The count of 1 is checked at once,
		// with no wait for the server's list.
		AppBaseApplication.getInstance().hotCityCache.hotCities.addAll(
				ResponseParser.parseHotCityList("{\"RESULT\":[{\"cityName\":\"广州市\",\"cityCode\":\"440100\"}]}"));
		home.showSetting(null);
		click(home, R.id.custom);
		AdapterView<?> hot = view(home, R.id.city_hot_city_grid);
		assertEquals(1, hot.getAdapter().getCount());
		clickRow(hot, R.id.city_name_view, "广州市");
		assertEquals("广州市", this.<TextView>view(home, R.id.city_text).getText().toString());
	}

	/** J21: follow and unfollow a hot road, search and add one (refused when already followed), list and delete. */
	@Test
	public void followedRoads() {
		HomeActivity home = loginToHome();
		String id = AppBaseApplication.userInfo.getAccountID();
		home.showSetting(null);
		// Keeps the list reference. The wait below compares by identity, so it ends once
		// HomeActivity holds a different list object.
		List<?> before = HomeActivity.getAttentionRoadList();
		click(home, R.id.audio_album);
		waitFor(() -> HomeActivity.getAttentionRoadList() != before);
		// One more idle lets the page update after the list is replaced, before the empty view is
		// checked.
		ShadowLooper.idleMainLooper();
		// A new account follows no roads, so the empty layout is shown.
		assertEquals(View.VISIBLE, view(home, R.id.hot_comment_empty_layout).getVisibility());

		// On this page done_btn opens the hot roads grid.
		click(home, R.id.done_btn);
		AdapterView<?> hot = view(home, R.id.hot_road_grid);
		waitFor(() -> hot.getAdapter().getCount() == 8);
		// row builds a fresh row from the adapter rather than taking the one on screen; tapping
		// its road_attention runs the follow handler for that road.
		row(hot, R.id.road_name, "长安街").findViewById(R.id.road_attention).performClick();
		// The toast text the app shows ends with a space, so the check includes it.
		waitFor(() -> "新增关注路况成功 ".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1101001", followed(id).get(0).get("roadID"));
		View changan = row(hot, R.id.road_name, "长安街");
		// A row built after the follow carries an attention id; the next tap uses it to unfollow.
		assertTrue(((TextView) changan.findViewById(R.id.attention_id)).getText().length() > 0);
		changan.findViewById(R.id.road_attention).performClick();
		waitFor(() -> "删除关注路况成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(followed(id).isEmpty());
		// 二环路 is followed now, so the search below finds it already followed.
		row(hot, R.id.road_name, "二环路").findViewById(R.id.road_attention).performClick();
		waitFor(() -> "新增关注路况成功 ".equals(ShadowToast.getTextOfLatestToast()));

		click(home, R.id.addAttention);
		EditText search = view(home, R.id.auto_search_road);
		AdapterView<?> roads = view(home, R.id.lv_attention_road);
		search.setText("二环");
		// Search results come from the server, so the test waits for the count.
		waitFor(() -> roads.getAdapter().getCount() == 1);
		clickRow(roads, R.id.roadItemName, "二环路");
		// Refused in the app without a request, so the toast is checked right away.
		assertEquals("该道路已关注", ShadowToast.getTextOfLatestToast());
		search.setText("三环");
		waitFor(() -> roads.getAdapter().getCount() == 2);
		clickRow(roads, R.id.roadItemName, "三环路");
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		// Index 1, because 二环路 is still followed at index 0.
		assertEquals("1101003", followed(id).get(1).get("roadID"));

		// The grid is looked up anew each pass, since the page holding it is created after the
		// add.
		waitFor(() -> home.findViewById(R.id.attention_road_grid) != null
				&& ((AdapterView<?>) home.findViewById(R.id.attention_road_grid)).getAdapter() != null
				&& ((AdapterView<?>) home.findViewById(R.id.attention_road_grid)).getAdapter().getCount() == 2);
		AdapterView<?> grid = view(home, R.id.attention_road_grid);
		assertBarsShown(home);
		row(grid, R.id.road_name, "二环路").findViewById(R.id.attention_icon).performClick();
		// attention_icon on the followed grid unfollows; the wait ends only when the server list
		// and the grid both hold one road.
		waitFor(() -> followed(id).size() == 1 && grid.getAdapter().getCount() == 1);
		assertEquals("三环路", followed(id).get(0).get("roadName"));
	}

	/** J21: a hot road unfollowed and another followed before the first reply; each reply goes to its own tap. */
	@Test
	public void followedRoadsTappedQuickly() {
		HomeActivity home = loginToHome();
		home.showSetting(null);
		List<?> before = HomeActivity.getAttentionRoadList();
		click(home, R.id.audio_album);
		waitFor(() -> HomeActivity.getAttentionRoadList() != before);
		click(home, R.id.done_btn);
		AdapterView<?> hot = view(home, R.id.hot_road_grid);
		waitFor(() -> hot.getAdapter().getCount() == 8);
		row(hot, R.id.road_name, "长安街").findViewById(R.id.road_attention).performClick();
		waitFor(() -> "新增关注路况成功 ".equals(ShadowToast.getTextOfLatestToast()));

		// Two taps with no wait between them leave two requests in flight. The check below holds
		// only if each reply is applied to its own road: 长安街 removed and 二环路 added.
		row(hot, R.id.road_name, "长安街").findViewById(R.id.road_attention).performClick();
		row(hot, R.id.road_name, "二环路").findViewById(R.id.road_attention).performClick();
		// Kept as one reference: the wait expects the replies to change this same list object.
		List<AttentionRoadInfo> followed = HomeActivity.getAttentionRoadList();
		waitFor(() -> ShadowToast.showedToast("删除关注路况成功") && followed.size() == 1 && "二环路".equals(followed.get(0).getRoadName()));
	}

	/** J22: help, about, the feedback page and the ban appeal (refused when empty). */
	@Test
	public void helpPages() throws Exception {
		HomeActivity home = loginToHome();
		String id = AppBaseApplication.userInfo.getAccountID();
		home.showSetting(null);
		click(home, R.id.settings);
		click(home, R.id.rl_help_item);
		// The help page is open once the settings list's item is gone and the detail title is
		// shown.
		waitFor(() -> home.findViewById(R.id.rl_help_item) == null && home.findViewById(R.id.detail_title) != null);
		click(home, R.id.detail_title_back);
		click(home, R.id.rl_about_item);
		// The about text arrives later, so the test waits for it to contain 路况.
		waitFor(() -> this.<TextView>view(home, R.id.txt_about_content).getText().toString().contains("路况"));
		click(home, R.id.detail_title_back);
		click(home, R.id.rl_feedback_item);
		// The shadow WebView records the last URL it was asked to load; nothing is fetched from
		// it. The URL carries the account id as a parameter.
		String url = shadowOf(this.<WebView>view(home, R.id.wv_feddback)).getLastLoadedUrl();
		assertEquals("http://help.example/feedback/feedback.html?appName=renrenbo&accountID=" + id, url);
		click(home, R.id.detail_title_back);

		click(home, R.id.rl_appeal_item);
		// The account is not banned, so the appeal item only shows a refusing toast.
		waitFor(() -> "亲爱哒，当前不需要申诉解禁".equals(ShadowToast.getTextOfLatestToast()));
		AppBaseApplication.userInfo.setIsVoice("0"); // as the login reply of a banned account gives it
		click(home, R.id.rl_appeal_item);
		// An empty reason is refused before any request is sent.
		click(home, R.id.txt_submit_appeal);
		assertEquals("请输入申诉内容", ShadowToast.getTextOfLatestToast());
		// APPEALS is shared by all tests, so its size before the submit locates this test's
		// appeal.
		int appeals = CityApi.APPEALS.size();
		this.<EditText>view(home, R.id.et_appeal_reason_input).setText("误判，请解禁");
		click(home, R.id.txt_submit_appeal);
		waitFor(() -> "申诉成功，后台正在处理中".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, Object> appeal = CityApi.APPEALS.get(appeals);
		assertEquals(id, appeal.get("accountID"));
		assertEquals("误判，请解禁", appeal.get("reason"));
		// After a successful appeal, the page closes back to the settings list.
		waitFor(() -> home.findViewById(R.id.et_appeal_reason_input) == null && home.findViewById(R.id.rl_appeal_item) != null);
		assertNull(home.findViewById(R.id.txt_submit_appeal));
	}

	/**
	 * An account with no followed roads gives an empty list instead of null, so size and isEmpty
	 * work.
	 */
	private static List<Map<String, Object>> followed(String accountID) {
		return TabsApi.FOLLOWED_ROADS.getOrDefault(accountID, java.util.Collections.emptyList());
	}

	/** The view once the page showing it has been created. */
	@SuppressWarnings("unchecked")
	private <T extends View> T view(HomeActivity home, int id) {
		// Waits up to waitFor's 60 s for the page holding the view to be created.
		waitFor(() -> home.findViewById(id) != null);
		return (T) home.findViewById(id);
	}

	private void click(HomeActivity home, int id) {
		view(home, id).performClick();
		// Runs the work the click posted to the main looper before the test goes on.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Builds each row with getView(i, null, list), passing no recycled view, and compares the text
	 * exactly. Throws AssertionError if no row matches.
	 */
	private static int position(AdapterView<?> list, int textId, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) return i;
		}
		throw new AssertionError("no row " + text);
	}

	/** The row, as its adapter makes it, whose text view textId shows text. */
	private static View row(AdapterView<?> list, int textId, String text) {
		return list.getAdapter().getView(position(list, textId, text), null, list);
	}

	private static void clickRow(AdapterView<?> list, int textId, String text) {
		int i = position(list, textId, text);
		// Passes the position as both the position and the id, then idles so the item handler's
		// posted work runs.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		ShadowLooper.idleMainLooper();
	}
}
