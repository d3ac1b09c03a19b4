package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's wallet, profile and reward endpoints (see StubServer): wallet summary, account
 * detail, withdrawal, profile edit and re-check, password change, statistics, rewards by day, week
 * and month. Income is of two kinds: gifts from listeners (打赏) and diamonds for answered ask-road
 * requests. Each account gets the gifts and answers of stubs/server/data/wallet.json, dated back
 * from its first wallet request, plus every answer it sent through the app (TabsApi.ASK_ROADS),
 * worth ANSWER_DIAMONDS from the asker. One diamond counts as one 元. The balance is the income
 * less the withdrawals.
 */
public class WalletApi {
	static final int ANSWER_DIAMONDS = 2;
	/** accountID -> the seeded income of the account. */
	static final Map<String, List<Income>> SEEDED = new ConcurrentHashMap<>();
	/** accountID -> withdrawals as AccountListInfo rows (data, money, status 1 处理中), newest first. */
	public static final Map<String, List<Map<String, Object>>> WITHDRAWALS = new ConcurrentHashMap<>();

	/** One gift (present set) or one answer's diamonds (present null); time "yyyy-MM-dd HH:mm:ss". */
	static class Income {
		String time, listenerName, presentName;
		int count;
		double value;

		Income(String time, String listenerName, String presentName, int count, double value) {
			this.time = time;
			this.listenerName = listenerName;
			this.presentName = presentName;
			this.count = count;
			this.value = value;
		}

		boolean gift() {
			return presentName != null;
		}

		String day() {
			return time.substring(0, 10);
		}
	}

	static void register(StubServer s) {
		SEEDED.clear();
		WITHDRAWALS.clear();
		s.on(req -> {
			Map<String, Object> u = user(s, req);
			List<Income> all = incomes(u);
			String today = day(0), month = today.substring(0, 7);
			double[] sums = new double[6];
			Map<String, Double> byDay = new TreeMap<>();
			for (Income i : all) {
				int k = i.gift() ? 0 : 3;
				if (i.day().equals(today)) sums[k] += i.value;
				if (i.day().compareTo(day(6)) >= 0) sums[k + 1] += i.value;
				if (i.day().startsWith(month)) sums[k + 2] += i.value;
				byDay.merge(i.day(), i.value, Double::sum);
			}
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("totalAsset", money(balance(u)));
			r.put("todayIncome", money(sums[0]));
			r.put("weekIncome", money(sums[1]));
			r.put("currentMonthIncome", money(sums[2]));
			r.put("todayIncomeOfRoad", money(sums[3]));
			r.put("weekIncomeOfRoad", money(sums[4]));
			r.put("currentMonthIncomeOfRoad", money(sums[5]));
			double total = 0, high = 0;
			for (double d : byDay.values()) {
				total += d;
				high = Math.max(high, d);
			}
			r.put("averageDayIncome", money(byDay.isEmpty() ? 0 : total / byDay.size()));
			r.put("historyHighIncome", money(high));
			return r;
		}, "myWallet/walletDataStatistics");
		s.on(req -> {
			Map<String, Object> u = user(s, req);
			List<Map<String, Object>> rows = new ArrayList<>(withdrawals(u));
			for (Income i : incomes(u)) rows.add(row(i.time, money(i.value), 3));
			rows.sort((a, b) -> ((String) b.get("data")).compareTo((String) a.get("data")));
			int size = Math.max(1, req.getInt("size", 20));
			int from = Math.min(rows.size(), (Math.max(1, req.getInt("currentPage", 1)) - 1) * size);
			return Map.of("dataList", rows.subList(from, Math.min(rows.size(), from + size)));
		}, "myWallet/capitalDetail");
		s.on(req -> Map.of("totalMoney", money(balance(user(s, req)))), "service/myWallet/getTotalMoney");
		s.on(req -> {
			Map<String, Object> u = user(s, req);
			if (!req.need("password").equals(u.get("loginPassword"))) throw new StubServer.Fail("1", "密码错误");
			String account = req.need("alipayAccount");
			double amount;
			try {
				amount = Double.parseDouble(req.need("money"));
			} catch (NumberFormatException e) {
				throw new StubServer.Fail("1", "金额格式不正确");
			}
			if (amount < 10) throw new StubServer.Fail("1", "金额最少为10元");
			synchronized (u) {
				if (amount > balance(u) + 1e-9) throw new StubServer.Fail("1", "余额不足");
				Map<String, Object> w = row(now(), money(-amount), 1);
				w.put("alipayAccount", account);
				withdrawals(u).add(0, w);
			}
			return "";
		}, "service/myWallet/applyWithdrawsCash");

		s.on(req -> StubServer.seed("account").getAsJsonObject().get("labels"), "service/account/getLabelList");
		s.on(req -> {
			checkNickName(s, req.need("accountID"), req.need("nickName"));
			return "";
		}, "service/account/judgeNameUnique");
		s.on(req -> {
			Map<String, Object> u = user(s, req);
			checkNickName(s, (String) u.get("accountID"), req.need("nickName"));
			for (String k : new String[] { "nickName", "sex", "remark", "realName", "idCard" })
				if (req.get(k) != null) u.put(k, req.get(k));
			File head = req.files.get("headimg");
			if (head != null) u.put("headPic", s.keep(head, ".png"));
			if (req.path.endsWith("updateAccountInfo")) return u;
			// a rejected account's corrected data goes back to review
			u.put("status", "1");
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("Status", u.get("status"));
			r.put("isVoice", u.get("isVoice"));
			return r;
		}, "service/account/updateAccountInfo", "service/account/reCheck");
		s.on(req -> {
			Map<String, Object> u = user(s, req);
			if (!req.need("oldPassword").equals(u.get("loginPassword"))) throw new StubServer.Fail("1", "旧密码错误");
			u.put("loginPassword", req.need("newPassword"));
			return "";
		}, "service/sys/updatePassword");

		s.on(req -> {
			Map<String, Object> u = user(s, req);
			String id = (String) u.get("accountID");
			List<Income> all = incomes(u);
			java.util.Set<String> fans = new java.util.HashSet<>(), listeners = new java.util.HashSet<>();
			double total = 0;
			int answers = 0;
			for (Income i : all) {
				(i.gift() ? fans : listeners).add(i.listenerName);
				if (!i.gift()) answers++;
				total += i.value;
			}
			listeners.addAll(fans);
			java.util.Set<Object> roads = new java.util.HashSet<>();
			int reports = 0, replies = 0;
			for (List<Map<String, Object>> list : HomeApi.VOICES.values())
				synchronized (list) {
					for (Map<String, Object> v : list)
						if (id.equals(v.get("accountID"))) {
							reports++;
							roads.add(v.get("roadName"));
						}
				}
			List<Map<String, Object>> msgs = TabsApi.LISTENER_MSGS.get(id);
			if (msgs != null)
				synchronized (msgs) {
					for (Map<String, Object> m : msgs)
						if ("2".equals(m.get("type"))) replies++;
				}
			Map<String, Object> base = new LinkedHashMap<>();
			base.put("fansCount", String.valueOf(fans.size()));
			base.put("userCount", String.valueOf(listeners.size()));
			base.put("topicCount", String.valueOf(reports));
			base.put("replyCount", String.valueOf(answers));
			base.put("coverCount", String.valueOf(roads.size()));
			base.put("forwardCount", String.valueOf(replies));
			base.put("wealthVal", money(total));
			// gifts received on each of the last 7 days
			List<Map<String, Object>> grow = new ArrayList<>();
			for (int d = 6; d >= 0; d--) {
				int n = 0;
				for (Income i : all)
					if (i.gift() && i.day().equals(day(d))) n += i.count;
				Map<String, Object> g = new LinkedHashMap<>();
				g.put("data", day(d).substring(5));
				g.put("num", String.valueOf(n));
				grow.add(g);
			}
			return Map.of("base", base, "grow", grow);
		}, "service/statistics/getStatisticsData");

		s.on(req -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> r : daily(incomes(user(s, req)), !req.path.startsWith("askRoad"), ""))
				if (((String) r.get("time")).compareTo(day(6)) >= 0) rows.add(r);
			return rows;
		}, "reward/getWeekRewardNum", "askRoadReward/getWeekAskRoadRewardNum");
		s.on(req -> {
			String first = "";
			for (Income i : incomes(user(s, req)))
				if (first.isEmpty() || i.day().compareTo(first) < 0) first = i.day();
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("startTime", first.isEmpty() ? "" : first.substring(0, 7));
			r.put("endTime", first.isEmpty() ? "" : day(0).substring(0, 7));
			return r;
		}, "renrenplay/reward/getTimeForReward");
		s.on(req -> {
			String month = req.need("year") + "-" + req.need("month");
			return Map.of("rewardRecord", daily(incomes(user(s, req)), req.path.contains("/reward/"), month));
		}, "renrenplay/reward/getMonthRewardNum", "renrenplay/askRoadReward/getMonthAskRoadRewardNum");

		s.on(req -> {
			String date = dateOf(req);
			Map<String, Double> byListener = new LinkedHashMap<>();
			Map<String, Integer> byPresent = new LinkedHashMap<>();
			double total = 0;
			for (Income i : incomes(user(s, req)))
				if (i.gift() && i.day().equals(date)) {
					byListener.merge(i.listenerName, i.value, Double::sum);
					byPresent.merge(i.presentName, i.count, Integer::sum);
					total += i.value;
				}
			List<Map<String, Object>> listeners = new ArrayList<>(), presents = new ArrayList<>();
			byListener.forEach((k, v) -> listeners.add(Map.of("listenerName", k, "rewardCount", money(v))));
			byPresent.forEach((k, v) -> presents.add(Map.of("presentName", k, "presentCount", String.valueOf(v))));
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("listenerRewardList", listeners);
			r.put("presentList", presents);
			r.put("totalNum", money(total));
			return r;
		}, "myWallet/getOneDayEarn");
		s.on(req -> {
			String date = dateOf(req);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Income i : incomes(user(s, req)))
				if (!i.gift() && i.day().equals(date))
					rows.add(Map.of("listenerName", i.listenerName, "diamond", String.valueOf((int) i.value)));
			return rows;
		}, "myWallet/getOneDayEarnOfRoad");
	}

	/** The account's income: the seeded gifts and answers, then the answers it sent through the app. */
	static List<Income> incomes(Map<String, Object> u) {
		String id = (String) u.get("accountID");
		// seeded income is dated at the start of its day, so that what is done today is listed before it
		List<Income> all = new ArrayList<>(SEEDED.computeIfAbsent(id, k -> {
			JsonObject seed = StubServer.seed("wallet").getAsJsonObject();
			List<Income> list = new ArrayList<>();
			for (JsonElement e : seed.getAsJsonArray("gifts")) {
				JsonObject g = e.getAsJsonObject();
				list.add(new Income(day(g.get("daysAgo").getAsInt()) + " 00:00:00", g.get("listenerName").getAsString(),
						g.get("presentName").getAsString(), g.get("presentCount").getAsInt(), g.get("value").getAsDouble()));
			}
			for (JsonElement e : seed.getAsJsonArray("answers")) {
				JsonObject a = e.getAsJsonObject();
				list.add(new Income(day(a.get("daysAgo").getAsInt()) + " 00:00:00", a.get("listenerName").getAsString(),
						null, 1, a.get("diamond").getAsInt()));
			}
			return list;
		}));
		List<Map<String, Object>> asks = TabsApi.ASK_ROADS.get(id);
		if (asks != null)
			synchronized (asks) {
				// an answer is listed right before the request it answers
				for (int i = 0; i + 1 < asks.size(); i++)
					if ("2".equals(asks.get(i).get("type")) && "1".equals(asks.get(i + 1).get("type")))
						all.add(new Income((String) asks.get(i).get("createTime"), (String) asks.get(i + 1).get("audioNickName"),
								null, 1, ANSWER_DIAMONDS));
			}
		return all;
	}

	/** RewardNum rows {totalNum, time} of the days with gift (or answer) income, in the month prefix, newest first. */
	private static List<Map<String, Object>> daily(List<Income> all, boolean gifts, String month) {
		TreeMap<String, Double> byDay = new TreeMap<>();
		for (Income i : all)
			if (i.gift() == gifts && i.day().startsWith(month)) byDay.merge(i.day(), i.value, Double::sum);
		List<Map<String, Object>> rows = new ArrayList<>();
		byDay.descendingMap().forEach((d, v) -> rows.add(Map.of("totalNum", money(v), "time", d)));
		return rows;
	}

	private static double balance(Map<String, Object> u) {
		double b = 0;
		for (Income i : incomes(u)) b += i.value;
		for (Map<String, Object> w : withdrawals(u)) b += Double.parseDouble((String) w.get("money"));
		return b;
	}

	private static List<Map<String, Object>> withdrawals(Map<String, Object> u) {
		return WITHDRAWALS.computeIfAbsent((String) u.get("accountID"), k -> java.util.Collections.synchronizedList(new ArrayList<>()));
	}

	private static Map<String, Object> row(String data, String money, int status) {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("data", data);
		r.put("money", money);
		r.put("status", status);
		return r;
	}

	/** The day asked for by timeStr ("yyyy-MM-dd"); empty means today. */
	private static String dateOf(StubServer.Req req) {
		String t = req.get("timeStr");
		return t == null || t.isEmpty() ? day(0) : t.substring(0, Math.min(10, t.length()));
	}

	private static void checkNickName(StubServer s, String accountID, String nickName) {
		for (Map<String, Object> u : s.users.values())
			if (nickName.equals(u.get("nickName")) && !u.get("accountID").equals(accountID))
				throw new StubServer.Fail("1", "昵称已存在");
	}

	private static Map<String, Object> user(StubServer s, StubServer.Req req) {
		Map<String, Object> u = s.users.get(req.need("accountID"));
		if (u == null) throw new StubServer.Fail("2", "账号不存在");
		return u;
	}

	private static String day(int daysAgo) {
		return LocalDate.now().minusDays(daysAgo).toString();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String money(double v) {
		return String.format(java.util.Locale.ROOT, "%.2f", v);
	}
}
