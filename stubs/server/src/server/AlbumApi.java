package server;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

/** The app server's album endpoints (see StubServer): each account's albums and their photos. */
public class AlbumApi {
	/** albumID -> album {albumID, accountID, albumName, description, photos}, per server. */
	public static final Map<StubServer, Map<String, Map<String, Object>>> STATE = new ConcurrentHashMap<>();

	static void register(StubServer s) {
		Map<String, Map<String, Object>> albums = new LinkedHashMap<>();
		STATE.put(s, albums);
		s.on(req -> {
			String account = req.need("accountID");
			List<Map<String, Object>> list = new ArrayList<>();
			synchronized (albums) {
				for (Map<String, Object> a : albums.values()) {
					if (!account.equals(a.get("accountID"))) continue;
					Map<String, Object> row = new LinkedHashMap<>();
					row.put("albumID", a.get("albumID"));
					row.put("albumName", a.get("albumName"));
					row.put("description", a.get("description"));
					row.put("photoNum", String.valueOf(photos(a).size()));
					row.put("albumList", new ArrayList<>(photos(a)));
					list.add(row);
				}
			}
			return list;
		}, "service/albumCategory/categoryList");
		s.on(req -> Map.of("albumID", addAlbum(s, req.need("accountID"), req.need("categoryName"),
				req.need("description"))), "renrenplay/albumCategory/addCategory");
		s.on(req -> {
			synchronized (albums) {
				albums.remove(own(albums, req).get("albumID"));
			}
			return null;
		}, "service/albumCategory/deleteCategory");
		s.on(req -> {
			int size = Math.max(1, req.getInt("size", 20)), page = Math.max(1, req.getInt("currentPage", 1));
			List<Map<String, Object>> all;
			synchronized (albums) {
				all = new ArrayList<>(photos(own(albums, req)));
			}
			Map<String, Object> pageInfo = new LinkedHashMap<>();
			pageInfo.put("totalCount", all.size());
			pageInfo.put("totalPage", (all.size() + size - 1) / size);
			pageInfo.put("currentPage", page);
			Map<String, Object> result = new LinkedHashMap<>();
			result.put("pageInfo", pageInfo);
			result.put("list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
			return result;
		}, "renrenplay/albumDetail/getDetailByAlbumID");
		s.on(req -> {
			String account = req.need("accountID");
			List<String> ids = Arrays.asList(req.need("idList").split(","));
			int removed = 0;
			synchronized (albums) {
				for (Map<String, Object> a : albums.values()) {
					if (!account.equals(a.get("accountID"))) continue;
					int before = photos(a).size();
					photos(a).removeIf(p -> ids.contains(p.get("detailID")));
					removed += before - photos(a).size();
				}
			}
			if (removed == 0) throw new StubServer.Fail("2", "照片不存在");
			return null;
		}, "renrenplay/albumDetail/deletePhoto");
		s.on(req -> {
			if (req.files.isEmpty()) throw new StubServer.Fail("1", "没有照片");
			List<Map<String, Object>> added = new ArrayList<>();
			synchronized (albums) {
				Map<String, Object> album = own(albums, req);
				for (Entry<String, File> f : req.files.entrySet()) {
					String name = f.getValue().getName();
					added.add(addPhoto(s, album, s.keep(f.getValue(), name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png")));
				}
			}
			return added;
		}, "app/albumDetail/addPhoto");
	}

	/** The request's album (albumID), refused unless it belongs to the request's accountID. */
	private static Map<String, Object> own(Map<String, Map<String, Object>> albums, StubServer.Req req) {
		Map<String, Object> a = albums.get(req.need("albumID"));
		if (a == null || !a.get("accountID").equals(req.need("accountID"))) throw new StubServer.Fail("2", "相册不存在");
		return a;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> photos(Map<String, Object> album) {
		return (List<Map<String, Object>>) album.get("photos");
	}

	private static Map<String, Object> addPhoto(StubServer s, Map<String, Object> album, String url) {
		Map<String, Object> p = new LinkedHashMap<>();
		p.put("albumID", album.get("albumID"));
		p.put("detailID", s.nextId());
		p.put("photoImg", url);
		photos(album).add(0, p); // newest first
		return p;
	}

	/** Adds an album of the account and returns its id. */
	public static String addAlbum(StubServer s, String accountID, String name, String description) {
		Map<String, Object> a = new LinkedHashMap<>();
		a.put("albumID", s.nextId());
		a.put("accountID", accountID);
		a.put("albumName", name);
		a.put("description", description);
		a.put("photos", new ArrayList<Map<String, Object>>());
		Map<String, Map<String, Object>> albums = STATE.get(s);
		synchronized (albums) {
			albums.put((String) a.get("albumID"), a);
		}
		return (String) a.get("albumID");
	}

	/** Adds n photos of the image file to the album. */
	public static void addPhotos(StubServer s, String albumID, File image, int n) throws java.io.IOException {
		Map<String, Map<String, Object>> albums = STATE.get(s);
		synchronized (albums) {
			for (int i = 0; i < n; i++) addPhoto(s, albums.get(albumID), s.keep(image, ".png"));
		}
	}
}
