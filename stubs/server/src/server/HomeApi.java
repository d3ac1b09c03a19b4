package server;

import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's home endpoints (see StubServer): the city's voice reports (paged), sending a recorded
 * or forwarded report, answering an ask-road request (kept in TabsApi.ASK_ROADS through answerAsk),
 * going online and offline.
 */
public class HomeApi {
	/** cityCode -> voice reports, newest first: roadName, fileID, fileURL, nickname, speed, accountID, voiceTime. */
	public static final Map<String, List<Map<String, Object>>> VOICES = new ConcurrentHashMap<>();

	static void register(StubServer s) {
		String audio = s.silentVoice();
		VOICES.clear();
		for (Map.Entry<String, JsonElement> city : StubServer.seed("home").getAsJsonObject().getAsJsonObject("voices").entrySet())
			for (JsonElement e : city.getValue().getAsJsonArray())
				reports(city.getKey()).add(report(s, e.getAsJsonObject().get("roadName").getAsString(), audio,
						e.getAsJsonObject().get("nickname").getAsString(), e.getAsJsonObject().get("speed").getAsString(), "", "0"));

		s.on(req -> {
			List<Map<String, Object>> all = new ArrayList<>(reports(req.need("cityCode")));
			int size = Math.max(1, req.getInt("pageCount", 20));
			int from = (Math.max(1, req.getInt("startPage", 1)) - 1) * size;
			return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
		}, "getUserVoice");
		s.on(req -> {
			Map<String, Object> u = user(s, req);
			File file = req.files.containsKey("recordFileName") ? req.files.get("recordFileName") : req.files.get("weMeFileName");
			if (file == null || file.length() == 0) throw new StubServer.Fail("1", "没有语音文件");
			String time = req.get("recordTime") != null ? req.get("recordTime") : req.need("voiceTime");
			reports((String) u.get("cityCode")).add(0, report(s, (String) u.get("cityName"), s.keep(file, ".amr"),
					(String) u.get("nickName"), "0", (String) u.get("accountID"), time));
			return null;
		}, "api/send/saveVoiceFile");
		s.on(req -> {
			Map<String, Object> u = user(s, req);
			File file = req.files.get("reqRecordFileName");
			if (file == null || file.length() == 0) throw new StubServer.Fail("1", "没有语音文件");
			req.need("voiceTime");
			if (!TabsApi.answerAsk(s, (String) u.get("accountID"), req.need("askRoadID"), s.keep(file, ".amr")))
				throw new StubServer.Fail("1", "求路况消息不存在");
			return null;
		}, "api/answer/answerRoad");
		s.on(req -> {
			String name = req.need("loginName");
			for (Map<String, Object> u : s.users.values())
				if ((name.equals(u.get("mobile")) || name.equals(u.get("loginAccount"))) && req.need("password").equals(u.get("loginPassword"))) {
					u.put("isLogin", true);
					return null;
				}
			throw new StubServer.Fail("1", "账号或密码错误");
		}, "api/sys/login");
		s.on(req -> {
			user(s, req).put("isLogin", false);
			return null;
		}, "api/sys/logout");
	}

	static List<Map<String, Object>> reports(String cityCode) {
		return VOICES.computeIfAbsent(cityCode, c -> java.util.Collections.synchronizedList(new ArrayList<>()));
	}

	private static Map<String, Object> report(StubServer s, String roadName, String url, String nickname, String speed,
			String accountID, String voiceTime) {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("roadName", roadName);
		r.put("fileID", s.nextId());
		r.put("fileURL", url);
		r.put("nickname", nickname);
		r.put("speed", speed);
		r.put("accountID", accountID);
		r.put("voiceTime", voiceTime);
		return r;
	}

	private static Map<String, Object> user(StubServer s, StubServer.Req req) {
		Map<String, Object> u = s.users.get(req.need("accountID"));
		if (u == null) throw new StubServer.Fail("2", "账号不存在");
		return u;
	}
}
