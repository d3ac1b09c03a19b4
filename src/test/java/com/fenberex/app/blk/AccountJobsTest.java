/*
 * Drives the account screens end to end under Robolectric against the server held by AppTest,
 * checking toasts, the next screen and what the server stored. Each test seeds its own users
 * through AccountApi with a fresh random mobile number, so tests don't share accounts. The helpers
 * fill fields, tap popup options, and feed a camera photo or a chosen city back to the screen that
 * asked for it. Screens that list cities need the cities database in files/ first, so citiesCopied
 * puts it there without running SplashActivity.
 */
package com.fenberex.app.blk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.activity.ChoseCityActivity;
import com.fenberex.app.blk.activity.FillInfoActivity;
import com.fenberex.app.blk.activity.FillVerifiedActivity;
import com.fenberex.app.blk.activity.FindPasswordActivity;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.activity.LoginActivity;
import com.fenberex.app.blk.activity.RegistActivity;
import com.fenberex.app.blk.activity.SplashActivity;
import com.fenberex.app.blk.application.AppBaseApplication;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AccountApi;

/** J1-J7: start, log in, register, reset password, complete the profile, choose a city, verification. */
public class AccountJobsTest extends AppTest {

	/**
	 * Gives 138 followed by eight digits. The offset ranges from 10000000 to 99999998; for
	 * example, a random value of 0.5 gives 10000000 + 44999999, which is 13854999999.
	 */
	private static String newMobile() {
		return "138" + (10000000 + (int) (Math.random() * 89999999));
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Taps the popup's first or second option (gender: 男/女; avatar: 拍照/相册). */
	private static void option(boolean first) {
		popup(first ? R.id.popupwindow_first_tv : R.id.popupwindow_second_tv).performClick();
	}

	/** Takes a photo with the camera the avatar popup opens. */
	private static void takePhoto(Activity host) {
		// The first avatar option starts the camera for a result. The test answers with RESULT_OK
		// and a 40×40 bitmap in the data extra, the slot where a camera result carries its
		// thumbnail.
		option(true);
		ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
		shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
	}

	/** Taps labels in the labels popup (fetched from the server). */
	private static void pickLabels(int gridId, int... positions) {
		// Labels arrive from the server, so the grid appears later; this waits until a popup
		// window exists and holds the grid.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null && popup(gridId) != null);
		GridView grid = (GridView) popup(gridId);
		// Positions are clicked in the order given, with each position also used as the row id;
		// the order matters where a screen caps the count, as in j5.
		for (int i : positions)
			grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
	}

	/** The cities database as SplashActivity leaves it in files/. */
	private static void citiesCopied(Activity a) throws Exception {
		// Overwrites any earlier copy, so each test starts from the asset's contents.
		try (InputStream in = a.getAssets().open("fenberex_cities.db")) {
			Files.copy(in, new File(a.getFilesDir(), "fenberex_cities.db").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** In ChoseCityActivity opened by the host: searches, taps the first city found, hands the result back. */
	private static void pickCity(Activity host, String search) {
		// Takes the request the host started for a result, so the city screen gets exactly that
		// intent.
		ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
		ChoseCityActivity chose = Robolectric.buildActivity(ChoseCityActivity.class, request.intent).setup().get();
		type(chose, R.id.autot_cuser, search);
		ListView list = chose.findViewById(R.id.listv_citys);
		// Taps the first row of the filtered list, so the search must match at least one city.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertTrue(chose.isFinishing());
		// Hands back the city screen's own result code and intent, as the system would when it
		// finishes.
		shadowOf(host).receiveResult(request.intent, shadowOf(chose).getResultCode(), shadowOf(chose).getResultIntent());
	}

	@Test
	public void j1_splashCopiesCitiesChecksUpdateAndOpensLogin() {
		// Splash is expected to open login and finish itself, then leave a filled cities database
		// behind.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		File db = new File(splash.getFilesDir(), "fenberex_cities.db");
		// the update check runs after 2 s on a timer; the stand-in answers "no update"
		Activity login = next(splash, LoginActivity.class);
		assertTrue(splash.isFinishing());
		assertTrue(login.findViewById(R.id.ed_countnum_login).isShown());
		// Advancing the main looper 3 s lets the 2 s timer run; the database is checked only after
		// that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(db.length() > 0);
	}

	@Test
	public void j2_loginRefusesWrongPasswordAndOpensHomeOrProfileCompletion() {
		// Tries an empty form, then a wrong password, then the right one; the server must also
		// have seen the login over TLS.
		String mobile = newMobile();
		AccountApi.addUser(server, mobile, "secret1", "老王" + mobile.substring(7));
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(login, "登录");
		toast("请输入账户");
		type(login, R.id.ed_countnum_login, mobile);
		type(login, R.id.ed_pwd_login, "secret2");
		tap(login, "登录");
		toast("用户账户登录失败,请重新登录");
		// The intent returned by login names the screen that opens after signing in.
		assertEquals(HomeActivity.class.getName(), login(mobile, "secret1").getComponent().getClassName());
		assertEquals(mobile, AppBaseApplication.userInfo.getMobile());
		assertEquals(true, server.overTls.get("renrenplay/sys/login"));
		// the account's name and password are kept for the next start
		Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(mobile, ((EditText) again.findViewById(R.id.ed_countnum_login)).getText().toString());
		// an account without a profile goes to profile completion
		String bare = newMobile();
		// addUser returns the user's id; removing headPic leaves a profile the app treats as
		// incomplete.
		server.users.get(AccountApi.addUser(server, bare, "secret1", "小李" + bare.substring(7))).remove("headPic");
		assertEquals(FillInfoActivity.class.getName(), login(bare, "secret1").getComponent().getClassName());
	}

	@Test
	public void j3_registerWithSmsCodeAndProfile() throws Exception {
		// Registration has two pages: the mobile and SMS code first, then avatar, gender, labels,
		// city, nickname and password.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(login, "注册新账号");
		RegistActivity regist = next(login, RegistActivity.class);
		// The city step on the second page reads the database, so it is put in place before that
		// page is used.
		citiesCopied(regist);
		tap(regist, "获取验证码");
		toast("请输入手机号码");
		String mobile = newMobile();
		type(regist, R.id.mobile_text, mobile);
		// A code is issued only once a number is filled in; AccountApi.codes keeps it so the test
		// can type the right one.
		tap(regist, "获取验证码");
		toast("验证码即将发送到您的手机,请稍候");
		type(regist, R.id.et_regist_verifycode, "wrong");
		tap(regist, "下一步");
		toast("输入的验证码错误,请重新输入");
		type(regist, R.id.et_regist_verifycode, AccountApi.codes.get(mobile));
		tap(regist, "下一步");
		// The second page appears only after the server accepts the code, hence the wait.
		waitFor(() -> regist.findViewById(R.id.rl_regist2).isShown());

		regist.findViewById(R.id.head_icon).performClick();
		takePhoto(regist);
		regist.findViewById(R.id.select_sex).performClick();
		// The second option picks 女, as checked next.
		option(false);
		assertEquals("女", ((TextView) regist.findViewById(R.id.select_sex)).getText().toString());
		regist.findViewById(R.id.regist_sex).performClick();
		// Positions 0 and 3 give 上班族 and 路况达人, joined with a comma and a space.
		pickLabels(R.id.tag_grid, 0, 3);
		assertEquals("上班族, 路况达人", ((TextView) regist.findViewById(R.id.regist_sex)).getText().toString());
		regist.findViewById(R.id.select_city).performClick();
		pickCity(regist, "杭州");
		assertEquals("杭州", ((TextView) regist.findViewById(R.id.select_city)).getText().toString());
		// Another account takes this nickname first, so the first attempt to register must be
		// refused as not unique.
		String taken = "老张" + mobile.substring(7);
		AccountApi.addUser(server, newMobile(), "x", taken);
		type(regist, R.id.et_nickname, taken);
		type(regist, R.id.et_regist_password, "pass88");
		type(regist, R.id.et_regist_confirmpassword, "pass88");
		tap(regist, "注册");
		toast("昵称不唯一,请重新输入昵称");
		type(regist, R.id.et_nickname, "新司机" + mobile.substring(7));
		tap(regist, "注册");
		// The success dialog is built after the server answers, so the test waits for its title
		// view.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null);
		Dialog done = ShadowDialog.getLatestDialog();
		assertEquals("注册成功,请登录", ((TextView) done.findViewById(R.id.dialog_title)).getText().toString());
		done.findViewById(R.id.dialog_commit).performClick();
		assertTrue(regist.isFinishing());

		// Finds the new user by mobile, because the server assigns its id.
		Map<String, Object> u = server.users.values().stream().filter(x -> mobile.equals(x.get("mobile"))).findFirst().get();
		assertEquals("新司机" + mobile.substring(7), u.get("nickName"));
		assertEquals("女", u.get("sex"));
		assertEquals("330100", u.get("cityCode"));
		assertEquals("上班族, 路况达人", u.get("remark"));
		assertEquals(true, server.overTls.get("app/sys/regist"));
		// The new password works at once and leads straight to home, since the profile is already
		// complete.
		assertEquals(HomeActivity.class.getName(), login(mobile, "pass88").getComponent().getClassName());
	}

	@Test
	public void j4_resetForgottenPassword() {
		String mobile = newMobile();
		String id = AccountApi.addUser(server, mobile, "old111", "老赵" + mobile.substring(7));
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(login, "忘记密码？");
		FindPasswordActivity find = next(login, FindPasswordActivity.class);
		type(find, R.id.ed_countnum_fdpwd, newMobile());
		tap(find, "获取验证码");
		toast("此手机号码未注册");
		type(find, R.id.ed_countnum_fdpwd, mobile);
		tap(find, "获取验证码");
		toast("验证码即将送到您的手机，请注意查收");
		type(find, R.id.ed_authcode_fdpwd, "wrong");
		type(find, R.id.ed_pwd_fdpwd, "new222");
		type(find, R.id.ed_dopwd_fdpwd, "new223");
		tap(find, "提交");
		toast("两次密码不一致");
		type(find, R.id.ed_dopwd_fdpwd, "new222");
		// With matching passwords the wrong code gets past the local check and fails as a failed
		// change.
		tap(find, "提交");
		toast("修改密码失败");
		type(find, R.id.ed_authcode_fdpwd, AccountApi.codes.get(mobile));
		tap(find, "提交");
		toast("密码设置成功,登录试试吧");
		// Success returns to the login screen.
		next(find, LoginActivity.class);
		assertEquals("new222", server.users.get(id).get("loginPassword"));
		assertEquals(true, server.overTls.get("renrenplay/sys/resetPasswordByVerifyCode"));
	}

	@Test
	public void j5_completeProfileAfterLogin() throws Exception {
		String mobile = newMobile();
		// An empty nickname plus the removed profile fields make login lead to profile completion.
		String id = AccountApi.addUser(server, mobile, "secret1", "");
		server.users.get(id).keySet().removeAll(java.util.List.of("headPic", "sex", "remark", "cityName", "cityCode"));
		Intent open = login(mobile, "secret1");
		// Builds the completion screen from the intent that login returned, so it carries the same
		// extras.
		FillInfoActivity fill = Robolectric.buildActivity(FillInfoActivity.class, open).setup().get();
		citiesCopied(fill);
		fill.findViewById(R.id.image_head_fill).performClick();
		takePhoto(fill);
		type(fill, R.id.ed_nick_fill, "小周" + mobile.substring(7));
		fill.findViewById(R.id.ed_gender_fill).performClick();
		option(true);
		fill.findViewById(R.id.ed_tags_fill).performClick();
		// Labels keep their tap order: positions 1, 0 and 2 give 出租车司机, 上班族 and 货车司机, as checked
		// below.
		pickLabels(R.id.g_tag, 1, 0, 2, 4); // a fourth label is refused
		toast("亲爱哒，只能选择三个标签哦");
		fill.findViewById(R.id.ed_city_fill).performClick();
		// A pinyin fragment is enough to find 成都.
		pickCity(fill, "cheng");
		tap(fill, "提交");
		toast("为了保证您的信息是最新的,请重新登录");
		// After submitting, the app sends the user back to log in again.
		next(fill, LoginActivity.class);
		Map<String, Object> u = server.users.get(id);
		assertEquals("男", u.get("sex"));
		assertEquals("出租车司机, 上班族, 货车司机", u.get("remark"));
		assertEquals("成都", u.get("cityName"));
		// The photo taken is stored on the server as an http URL.
		assertTrue(((String) u.get("headPic")).startsWith("http://"));
		assertEquals(HomeActivity.class.getName(), login(mobile, "secret1").getComponent().getClassName());
	}

	@Test
	public void j6_chooseCitySearchesByNameOrPinyin() throws Exception {
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
		citiesCopied(regist);
		regist.findViewById(R.id.select_city).performClick();
		// peek leaves the request queued, so pickCity can still take the same request afterwards.
		ChoseCityActivity chose = Robolectric.buildActivity(ChoseCityActivity.class,
				shadowOf(regist).peekNextStartedActivityForResult().intent).setup().get();
		ListView list = chose.findViewById(R.id.listv_citys);
		type(chose, R.id.autot_cuser, "火星");
		// A name that matches no city empties the list.
		assertEquals(0, list.getAdapter().getCount());
		type(chose, R.id.autot_cuser, "guang");
		// A pinyin prefix lists 广州 first.
		assertEquals("广州", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.cityView)).getText().toString());
		pickCity(regist, "广州");
		assertEquals("广州", ((TextView) regist.findViewById(R.id.select_city)).getText().toString());
	}

	@Test
	public void j7_submitIdentityVerification() {
		String mobile = newMobile();
		String id = AccountApi.addUser(server, mobile, "secret1", "小吴" + mobile.substring(7));
		// Status 0 marks the account as unverified, which makes home show the verification prompt.
		server.users.get(id).put("status", "0");
		HomeActivity home = loginToHome(mobile, "secret1");
		home.showNotice(null); // not verified: the prompt
		// The prompt's first text opens the verification screen.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.to_be_auth_text_1).performClick();
		FillVerifiedActivity verify = next(home, FillVerifiedActivity.class);
		tap(verify, "提交审核");
		// An empty name is refused before anything is sent.
		toast("请输入真实姓名");
		type(verify, R.id.ed_realname_verified, "吴明");
		type(verify, R.id.ed_idcard_verified, "330102199001011234");
		tap(verify, "提交审核");
		toast("已提交，请等待审核结果");
		assertTrue(verify.isFinishing());
		// After submitting, the app's copy of the user shows status 1, and the server holds the
		// name and ID number.
		assertEquals("1", AppBaseApplication.userInfo.getStatus());
		assertEquals("吴明", server.users.get(id).get("realName"));
		assertEquals("330102199001011234", server.users.get(id).get("idCard"));
		assertEquals(true, server.overTls.get("service/account/reCheck"));
	}
}
