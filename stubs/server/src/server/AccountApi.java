package server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's account endpoints (see StubServer): mobile check, SMS codes (written to the log),
 * registration, login, password reset, nickname check, labels, profile completion.
 */
public class AccountApi {
	private final StubServer s;
	/** The last SMS code sent to each mobile: what its owner reads on the phone (tests read it here). */
	public static final Map<String, String> codes = new ConcurrentHashMap<>();
	/** Mobiles whose registration code was checked. */
	private final Set<String> verified = ConcurrentHashMap.newKeySet();
	private final Random random = new Random();

	private AccountApi(StubServer s) {
		this.s = s;
	}

	static void register(StubServer s) {
		AccountApi a = new AccountApi(s);
		s.on(req -> {
			if (a.byMobile(req.need("mobile")) != null) throw new StubServer.Fail("1", "该手机号码已注册");
			return "";
		}, "app/sys/isRegist", "renrenplay/sys/isRegist");
		s.on(req -> a.sendCode(req.need("mobile")), "app/verifyCode/getVerifyCode");
		s.on(req -> {
			String mobile = req.need("mobile");
			if (a.byMobile(mobile) == null) throw new StubServer.Fail("1", "此手机号码未注册");
			return a.sendCode(mobile);
		}, "renrenplay/verifyCode/getVerifyCodeForResetPassword");
		s.on(req -> {
			String mobile = req.need("mobile");
			a.checkCode(mobile, req.get("validCode"));
			a.verified.add(mobile);
			return "";
		}, "app/verifyCode/judgeVerifyCode");
		s.on(req -> {
			String mobile = req.need("mobile");
			Map<String, Object> u = a.byMobile(mobile);
			if (u == null) throw new StubServer.Fail("1", "此手机号码未注册");
			a.checkCode(mobile, req.get("verifyCode"));
			u.put("loginPassword", req.need("newPassword"));
			codes.remove(mobile);
			return "";
		}, "renrenplay/sys/resetPasswordByVerifyCode");
		s.on(req -> {
			a.checkNickName(req.get("accountID"), req.need("nickName"));
			return "";
		}, "app/account/judgeNameUnique", "renrenplay/account/judgeNameUnique");
		s.on(req -> {
			String mobile = req.need("mobile");
			if (!a.verified.contains(mobile)) throw new StubServer.Fail("1", "手机号码未验证");
			if (a.byMobile(mobile) != null) throw new StubServer.Fail("1", "该手机号码已注册");
			a.checkNickName(null, req.need("nickName"));
			File head = req.files.get("fileName");
			if (head == null) throw new StubServer.Fail("1", "缺少头像");
			Map<String, Object> u = newUser(s, mobile, req.need("password"), req.get("nickName"), req.need("sex"),
					s.keep(head, ".png"), req.need("cityName"), req.need("cityCode"), req.need("remark"), "0");
			a.verified.remove(mobile);
			codes.remove(mobile);
			StubServer.log("registered " + mobile + " as " + u.get("accountID"));
			return Map.of("accountID", u.get("accountID"));
		}, "app/sys/regist");
		s.on(req -> {
			Map<String, Object> u = a.byMobile(req.need("loginName"));
			if (u == null || !req.need("password").equals(u.get("loginPassword")))
				throw new StubServer.Fail("1", "账号或密码错误");
			u.put("isLogin", true);
			return u;
		}, "renrenplay/sys/login");
		s.on(req -> StubServer.seed("account").getAsJsonObject().get("labels"),
				"app/account/getLabelList", "renrenplay/account/getLabelList");
		s.on(req -> {
			Map<String, Object> u = s.users.get(req.need("accountID"));
			if (u == null) throw new StubServer.Fail("1", "账号不存在");
			a.checkNickName(req.get("accountID"), req.need("nickName"));
			File head = req.files.get("fileName");
			if (head != null) u.put("headPic", s.keep(head, ".png"));
			for (String k : new String[] { "nickName", "sex", "remark", "cityName", "cityCode" })
				u.put(k, req.need(k));
			return "";
		}, "renrenplay/account/improveAccountInfo");
	}

	/** Adds an account with a complete profile; returns its accountID. */
	public static String addUser(StubServer s, String mobile, String password, String nickName) {
		return (String) newUser(s, mobile, password, nickName, "男", StubServer.AVATAR,
				"北京市", "110100", "上班族", "1").get("accountID");
	}

	/** A new account, stored under its id, with every field of the login reply (UserInfoEntity's names). */
	private static Map<String, Object> newUser(StubServer s, String mobile, String password, String nickName, String sex,
			String headPic, String cityName, String cityCode, String remark, String status) {
		Map<String, Object> u = new LinkedHashMap<>();
		u.put("accountID", s.nextId());
		u.put("mobile", mobile);
		u.put("loginAccount", mobile);
		u.put("loginPassword", password);
		u.put("nickName", nickName);
		u.put("sex", sex);
		u.put("headPic", headPic);
		u.put("cityName", cityName);
		u.put("cityCode", cityCode);
		u.put("remark", remark);
		u.put("status", status);
		u.put("isVoice", "1");
		u.put("realName", "");
		u.put("idCard", "");
		u.put("reason", "");
		u.put("attentionCityID", "");
		s.users.put((String) u.get("accountID"), u);
		return u;
	}

	private Map<String, Object> byMobile(String mobile) {
		for (Map<String, Object> u : s.users.values())
			if (mobile.equals(u.get("mobile")) || mobile.equals(u.get("loginAccount"))) return u;
		return null;
	}

	/** Generates a code and "sends" it: the SMS gateway's stand-in is the server log. */
	private Object sendCode(String mobile) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(mobile, code);
		StubServer.log("SMS to " + mobile + ": 验证码 " + code);
		return "";
	}

	private void checkCode(String mobile, String code) {
		if (code == null || !code.equals(codes.get(mobile))) throw new StubServer.Fail("1", "验证码错误");
	}

	private void checkNickName(String accountID, String nickName) {
		for (Map<String, Object> u : s.users.values())
			if (nickName.equals(u.get("nickName")) && !u.get("accountID").equals(accountID))
				throw new StubServer.Fail("1", "昵称已存在");
	}
}
