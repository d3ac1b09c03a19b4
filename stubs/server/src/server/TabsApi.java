package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's tabs endpoints (see StubServer): announcements, road conditions, followed roads'
 * conditions, listener messages, ask-road requests, logout. Shared with other areas:
 * FOLLOWED_ROADS (CityApi's addAttentionRoad writes it) and ASK_ROADS with answerAsk (HomeApi's
 * answerRoad marks a request answered).
 */
public class TabsApi {
	/** cityCode -> roads, each as the app's RoadTrafficListInfo (segments and traffic types 1-4). */
	public static final Map<String, List<Map<String, Object>>> ROADS = new LinkedHashMap<>();
	/** accountID -> followed roads: attentionRoadID, roadID, roadName, attentionCityID. */
	public static final Map<String, List<Map<String, Object>>> FOLLOWED_ROADS = new ConcurrentHashMap<>();
	/** accountID -> ask-road requests and answers as RequestMessageInfo (newest first). */
	public static final Map<String, List<Map<String, Object>>> ASK_ROADS = new ConcurrentHashMap<>();
	/** accountID -> listener messages and own replies as MessageInfo (newest first). */
	public static final Map<String, List<Map<String, Object>>> LISTENER_MSGS = new ConcurrentHashMap<>();
	static final List<Map<String, Object>> ANNOUNCEMENTS = new ArrayList<>();
	static JsonObject seed;
	static String seedAudio;

	static void register(StubServer s) {
		seed = StubServer.seed("tabs").getAsJsonObject();
		seedAudio = s.silentVoice();
		ROADS.clear();
		for (Map.Entry<String, JsonElement> city : seed.getAsJsonObject("roads").entrySet()) {
			List<Map<String, Object>> roads = new ArrayList<>();
			for (JsonElement e : city.getValue().getAsJsonArray()) roads.add(road(e.getAsJsonObject()));
			ROADS.put(city.getKey(), roads);
		}
		ANNOUNCEMENTS.clear();
		for (JsonElement e : seed.getAsJsonArray("announcements")) {
			JsonObject a = e.getAsJsonObject();
			addAnnouncement(a.get("cityCode").getAsString(), "", a.get("content").getAsString());
		}

		s.on(req -> {
			Map<String, Object> u = user(s, req);
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			List<Map<String, Object>> list = new ArrayList<>();
			synchronized (ANNOUNCEMENTS) {
				for (Map<String, Object> a : ANNOUNCEMENTS)
					if (a.get("cityCode").equals(u.get("cityCode")) && ((String) a.get("createTime")).startsWith(today)) list.add(a);
			}
			return page(list, req, "recordList");
		}, "renrenplay/announcement/getTodayAnnouncement");
		s.on(req -> {
			Map<String, Object> u = user(s, req);
			String content = req.need("sendContent").trim();
			if (content.isEmpty()) throw new StubServer.Fail("1", "公告内容不能为空");
			addAnnouncement((String) u.get("cityCode"), (String) u.get("accountID"), content);
			return null;
		}, "renrenplay/announcement/send");

		s.on(req -> {
			List<Map<String, Object>> roads = ROADS.getOrDefault(req.need("cityCode"), new ArrayList<>());
			if (req.path.endsWith("ByRoadName")) {
				String name = req.need("roadName").trim();
				List<Map<String, Object>> found = new ArrayList<>();
				for (Map<String, Object> r : roads)
					if (((String) r.get("roadName")).contains(name)) found.add(r);
				roads = found;
			}
			return page(roads, req, "roadList");
		}, "service/road/getRoadCondition", "service/road/getRoadConditionByRoadName");
		s.on(req -> {
			user(s, req);
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> f : FOLLOWED_ROADS.getOrDefault(req.need("accountID"), new ArrayList<>())) {
				Map<String, Object> r = findRoad(String.valueOf(f.get("roadID")), String.valueOf(f.get("roadName")));
				if (r != null) list.add(r);
			}
			return page(list, req, "roadList");
		}, "renrenplay/road/getAttentionRoadCondition");

		s.on(req -> page(listenerMsgs(s, user(s, req)), req, "voiceList"), "renrenplay/listenerMsg/getListenerReply");
		s.on(req -> {
			String id = req.need("voiceID");
			for (List<Map<String, Object>> list : LISTENER_MSGS.values())
				for (Map<String, Object> m : list)
					if (id.equals(m.get("audioID"))) {
						m.put("audioStatus", "1");
						return null;
					}
			throw new StubServer.Fail("1", "消息不存在");
		}, "renrenplay/listenerMsg/updateListenerMsgStatus");
		s.on(req -> {
			Map<String, Object> u = user(s, req);
			List<Map<String, Object>> list = listenerMsgs(s, u);
			Map<String, Object> msg = find(list, req.need("replyMsgID"));
			if (msg == null || !"1".equals(msg.get("type"))) throw new StubServer.Fail("1", "消息不存在");
			Map<String, Object> reply = new LinkedHashMap<>();
			reply.put("audioID", s.nextId());
			reply.put("audioFile", req.need("audioUrl"));
			reply.put("audioStatus", "0");
			reply.put("createTime", now());
			reply.put("headPic", u.get("headPic"));
			reply.put("senderNickName", u.get("nickName"));
			reply.put("type", "2");
			reply.put("replyMsgID", msg.get("audioID"));
			list.add(0, reply);
			return null;
		}, "renrenplay/replayListenerInfo/sendReplayListenerInfo");

		s.on(req -> page(askRoads(s, user(s, req)), req, "voiceList"), "renrenplay/answer/askAndAnswerInfo");
		s.on(req -> {
			Map<String, Object> ask = find(askRoads(s, user(s, req)), req.need("askRoadID"));
			if (ask == null) throw new StubServer.Fail("1", "求路况消息不存在");
			if ("1".equals(ask.get("audioStatus"))) ask.put("audioStatus", "2");
			return null;
		}, "renrenplay/answer/updateAskRoadStatus");

		s.on(req -> {
			user(s, req).put("isLogin", false);
			return null;
		}, "play/sys/logout");
	}

	/**
	 * Marks the user's ask-road request answered (status "3") and lists the answer under it; false
	 * when the user has no such request.
	 */
	public static boolean answerAsk(StubServer s, String accountID, String askRoadID, String audioUrl) {
		Map<String, Object> u = s.users.get(accountID);
		if (u == null) return false;
		List<Map<String, Object>> list = askRoads(s, u);
		Map<String, Object> ask = find(list, askRoadID);
		if (ask == null || !"1".equals(ask.get("type"))) return false;
		ask.put("audioStatus", "3");
		Map<String, Object> answer = askRow(s.nextId(), audioUrl, (String) u.get("nickName"), "3", (String) u.get("headPic"), "2", now());
		list.add(list.indexOf(ask), answer);
		return true;
	}

	/** A road condition by its id (roadRootID), or else by name, in any city; null when unknown. */
	public static Map<String, Object> findRoad(String roadID, String roadName) {
		for (List<Map<String, Object>> roads : ROADS.values())
			for (Map<String, Object> r : roads)
				if (r.get("roadRootID").equals(roadID)) return r;
		for (List<Map<String, Object>> roads : ROADS.values())
			for (Map<String, Object> r : roads)
				if (r.get("roadName").equals(roadName)) return r;
		return null;
	}

	private static Map<String, Object> user(StubServer s, StubServer.Req req) {
		Map<String, Object> u = s.users.get(req.need("accountID"));
		if (u == null) throw new StubServer.Fail("2", "账号不存在");
		return u;
	}

	/** One page: RESULT {pageInfo {totalPage, totalCount}, key: rows of page currentPage of size}. */
	private static Map<String, Object> page(List<Map<String, Object>> all, StubServer.Req req, String key) {
		int size = Math.max(1, req.getInt("size", 20));
		int current = Math.max(1, req.getInt("currentPage", 1));
		Map<String, Object> pageInfo = new LinkedHashMap<>();
		pageInfo.put("totalPage", (all.size() + size - 1) / size);
		pageInfo.put("totalCount", all.size());
		pageInfo.put("currentPage", current);
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("pageInfo", pageInfo);
		int from = Math.min(all.size(), (current - 1) * size);
		result.put(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
		return result;
	}

	private static Map<String, Object> find(List<Map<String, Object>> list, String audioID) {
		synchronized (list) {
			for (Map<String, Object> m : list)
				if (audioID.equals(m.get("audioID"))) return m;
		}
		return null;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static void addAnnouncement(String cityCode, String accountID, String content) {
		Map<String, Object> a = new LinkedHashMap<>();
		a.put("cityCode", cityCode);
		a.put("accountID", accountID);
		a.put("content", content);
		a.put("createTime", now());
		synchronized (ANNOUNCEMENTS) {
			ANNOUNCEMENTS.add(0, a);
		}
	}

	/** Seed road: cross streets in order; types[i] is the traffic from cross i to i+1, back[i] the way back. */
	private static Map<String, Object> road(JsonObject o) {
		JsonArray cross = o.getAsJsonArray("cross");
		String id = o.get("id").getAsString();
		List<Map<String, Object>> forward = new ArrayList<>(), backward = new ArrayList<>();
		for (int i = 0; i + 1 < cross.size(); i++) {
			forward.add(segment(id + "f" + i, cross.get(i).getAsString(), cross.get(i + 1).getAsString(), o.getAsJsonArray("types").get(i).getAsInt()));
			int j = cross.size() - 1 - i;
			backward.add(segment(id + "b" + i, cross.get(j).getAsString(), cross.get(j - 1).getAsString(), o.getAsJsonArray("back").get(i).getAsInt()));
		}
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("roadRootID", id);
		r.put("roadName", o.get("name").getAsString());
		r.put("roadRootAvgSpeed", o.get("avg").getAsString());
		r.put("roadRootMaxSpeed", o.get("max").getAsString());
		r.put("trafficList", forward);
		r.put("negativeTrafficList", backward);
		return r;
	}

	private static Map<String, Object> segment(String id, String from, String to, int type) {
		Map<String, Object> seg = new LinkedHashMap<>();
		seg.put("trafficID", id);
		seg.put("crossNameStart", from);
		seg.put("crossNameEnd", to);
		seg.put("trafficType", String.valueOf(type));
		seg.put("text", from + "至" + to + new String[] { "", "拥堵", "缓行", "畅通", "暂无路况" }[type]);
		return seg;
	}

	/** The user's listener messages: those of the user's city from the seed (newest first), then what was added. */
	private static List<Map<String, Object>> listenerMsgs(StubServer s, Map<String, Object> u) {
		return LISTENER_MSGS.computeIfAbsent((String) u.get("accountID"), id -> {
			List<Map<String, Object>> list = java.util.Collections.synchronizedList(new ArrayList<>());
			for (JsonElement e : seed.getAsJsonArray("listenerMessages")) {
				JsonObject m = e.getAsJsonObject();
				if (!m.get("cityCode").getAsString().equals(u.get("cityCode"))) continue;
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("audioID", s.nextId());
				row.put("audioFile", seedAudio);
				row.put("audioStatus", "0");
				row.put("createTime", m.get("createTime").getAsString());
				row.put("headPic", StubServer.AVATAR);
				row.put("senderNickName", m.get("senderNickName").getAsString());
				row.put("type", "1");
				list.add(row);
			}
			return list;
		});
	}

	/** The user's ask-road requests: those of the user's city from the seed, then the answers added. */
	private static List<Map<String, Object>> askRoads(StubServer s, Map<String, Object> u) {
		return ASK_ROADS.computeIfAbsent((String) u.get("accountID"), id -> {
			List<Map<String, Object>> list = java.util.Collections.synchronizedList(new ArrayList<>());
			for (JsonElement e : seed.getAsJsonArray("askRoads")) {
				JsonObject a = e.getAsJsonObject();
				if (a.get("cityCode").getAsString().equals(u.get("cityCode")))
					list.add(askRow(s.nextId(), seedAudio, a.get("audioNickName").getAsString(), a.get("audioStatus").getAsString(),
							StubServer.AVATAR, "1", a.get("createTime").getAsString()));
			}
			return list;
		});
	}

	private static Map<String, Object> askRow(String id, String audio, String nick, String status, String headPic, String type, String time) {
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("audioID", id);
		row.put("audioFile", audio);
		row.put("audioNickName", nick);
		row.put("audioStatus", status);
		row.put("createTime", time);
		row.put("headPic", headPic);
		row.put("type", type);
		return row;
	}
}
