package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app server's city endpoints (see StubServer): hot cities, the city of a position, the
 * followed city, followed roads (kept in TabsApi.FOLLOWED_ROADS, the roads in TabsApi.ROADS), the
 * ban appeal and the feedback page.
 */
public class CityApi {
	/** Seeded cities: cityCode, cityName, lon, lat (in seed order). */
	static final List<JsonObject> CITIES = new ArrayList<>();
	/** Appeals received: accountID, reason. */
	public static final List<Map<String, Object>> APPEALS = Collections.synchronizedList(new ArrayList<>());
	/** Feedback sent from the feedback page: accountID, content. */
	public static final List<Map<String, Object>> FEEDBACK = Collections.synchronizedList(new ArrayList<>());

	static void register(StubServer s) {
		CITIES.clear();
		for (JsonElement e : StubServer.seed("city").getAsJsonObject().getAsJsonArray("cities")) CITIES.add(e.getAsJsonObject());

		// hot cities: those most users are in first, then seed order
		s.on(req -> {
			List<JsonObject> cities = new ArrayList<>(CITIES);
			cities.sort((a, b) -> usersIn(s, b) - usersIn(s, a));
			List<Map<String, Object>> list = new ArrayList<>();
			for (JsonObject c : cities.subList(0, Math.min(cities.size(), req.getInt("size", 9)))) list.add(city(c));
			return list;
		}, "service/location/getHotCity");
		// the nearest seeded city within about 100 km
		s.on(req -> {
			double lon = Double.parseDouble(req.need("longitude")), lat = Double.parseDouble(req.need("latitude"));
			JsonObject best = null;
			double bestD = 1.0;
			for (JsonObject c : CITIES) {
				double d = Math.hypot(c.get("lon").getAsDouble() - lon, c.get("lat").getAsDouble() - lat);
				if (d < bestD) {
					best = c;
					bestD = d;
				}
			}
			if (best == null) throw new StubServer.Fail("1", "未找到所在城市");
			return city(best);
		}, "service/location/getDevision");
		s.on(req -> {
			Map<String, Object> u = user(s, req);
			u.put("cityCode", req.need("cityCode"));
			u.put("cityName", req.need("cityName"));
			u.put("attentionCityID", s.nextId());
			Map<String, Object> r = new LinkedHashMap<>();
			for (String k : new String[] { "cityName", "cityCode", "attentionCityID" }) r.put(k, u.get(k));
			return r;
		}, "service/attentionCity/editAttentionCity");

		s.on(req -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> f : followed(s, req)) list.add(attention(f));
			return list;
		}, "service/attentionRoad/getAttentionRoad");
		s.on(req -> {
			List<Map<String, Object>> list = followed(s, req);
			String roadID = req.need("roadID");
			synchronized (list) {
				for (Map<String, Object> f : list)
					if (roadID.equals(f.get("roadID"))) throw new StubServer.Fail("1", "该道路已关注");
				Map<String, Object> f = new LinkedHashMap<>();
				f.put("attentionRoadID", s.nextId());
				f.put("roadID", roadID);
				f.put("roadName", req.need("roadName"));
				f.put("attentionCityID", req.get("attentionCityID"));
				list.add(f);
				return attention(f);
			}
		}, "service/attentionRoad/addAttentionRoad", "attentionRoad/addAttentionRoad");
		s.on(req -> {
			String id = req.need("attentionRoadID");
			if (!followed(s, req).removeIf(f -> id.equals(f.get("attentionRoadID")))) throw new StubServer.Fail("1", "未关注该道路");
			return null;
		}, "service/attentionRoad/deleteAttentionRoadByID");

		// hot roads of a city: those most followed first, then seed order
		s.on(req -> {
			List<Map<String, Object>> roads = new ArrayList<>(TabsApi.ROADS.getOrDefault(req.need("cityCode"), new ArrayList<>()));
			roads.sort((a, b) -> followers(b) - followers(a));
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> r : roads.subList(0, Math.min(roads.size(), req.getInt("size", 8)))) list.add(road(r));
			return list;
		}, "service/location/getHotRoadByCity");
		s.on(req -> {
			String name = req.get("roadName") == null ? "" : req.get("roadName").trim();
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> r : TabsApi.ROADS.getOrDefault(req.need("cityCode"), new ArrayList<>()))
				if (((String) r.get("roadName")).contains(name)) list.add(road(r));
			return list;
		}, "location/getAllRoadOfCity");

		s.on(req -> {
			user(s, req);
			Map<String, Object> a = new LinkedHashMap<>();
			a.put("accountID", req.need("accountID"));
			a.put("reason", req.need("reason"));
			APPEALS.add(a);
			return null;
		}, "renrenplay/account/recordAppeal");

		// the feedback page: a form; its submission is kept and thanked for
		s.on(req -> {
			String id = String.valueOf(req.get("accountID")).replaceAll("[^0-9A-Za-z]", "");
			String content = req.get("content");
			if (content != null && !content.trim().isEmpty()) {
				Map<String, Object> f = new LinkedHashMap<>();
				f.put("accountID", id);
				f.put("content", content.trim());
				FEEDBACK.add(f);
				return "<html><body><p>感谢您的反馈！</p></body></html>";
			}
			return "<html><head><meta charset=\"utf-8\"></head><body><h3>意见反馈</h3>"
					+ "<form method=\"post\" action=\"feedback.html\"><input type=\"hidden\" name=\"accountID\" value=\"" + id + "\">"
					+ "<textarea name=\"content\" rows=\"6\" placeholder=\"请输入您的意见\"></textarea><br><input type=\"submit\" value=\"提交\"></form></body></html>";
		}, "feedback/feedback.html");
	}

	private static Map<String, Object> user(StubServer s, StubServer.Req req) {
		Map<String, Object> u = s.users.get(req.need("accountID"));
		if (u == null) throw new StubServer.Fail("2", "账号不存在");
		return u;
	}

	private static List<Map<String, Object>> followed(StubServer s, StubServer.Req req) {
		user(s, req);
		return TabsApi.FOLLOWED_ROADS.computeIfAbsent(req.need("accountID"), k -> Collections.synchronizedList(new ArrayList<>()));
	}

	private static Map<String, Object> city(JsonObject c) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("cityName", c.get("cityName").getAsString());
		m.put("cityCode", c.get("cityCode").getAsString());
		return m;
	}

	private static Map<String, Object> road(Map<String, Object> r) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("roadID", r.get("roadRootID"));
		m.put("roadName", r.get("roadName"));
		return m;
	}

	private static Map<String, Object> attention(Map<String, Object> f) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : new String[] { "roadName", "roadID", "attentionRoadID" }) m.put(k, f.get(k));
		return m;
	}

	private static int usersIn(StubServer s, JsonObject c) {
		int n = 0;
		for (Map<String, Object> u : s.users.values())
			if (c.get("cityCode").getAsString().equals(u.get("cityCode"))) n++;
		return n;
	}

	private static int followers(Map<String, Object> road) {
		int n = 0;
		for (List<Map<String, Object>> list : TabsApi.FOLLOWED_ROADS.values())
			synchronized (list) {
				for (Map<String, Object> f : list)
					if (road.get("roadRootID").equals(f.get("roadID"))) n++;
			}
		return n;
	}
}
