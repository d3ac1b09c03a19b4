/*
 * Runs read-only lookups in a city database file kept in the app's files directory. Each query
 * opens the file, copies every matching row into a new list and closes the file in finally, so no
 * connection outlives a call. Both methods return an empty list when nothing matches.
 */
package library.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.blk.bean.AllCityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.util.AppContext;

/**
 * 城市库：SplashActivity 从 assets 复制到 files/fenberex_cities.db，
 * 表 city(name, code, pinyin)，由 assets/fenberex_cities.sql 生成。
 */
public class CityDao {

	private static final String DB_NAME = "fenberex_cities.db";

	private static SQLiteDatabase openDatabase() {
		File file = new File(AppContext.get().getFilesDir(), DB_NAME);
		// Opened read-only with no localized collators. Opening throws if the file is not yet in
		// place.
		return SQLiteDatabase.openDatabase(file.getPath(), null,
				SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	/**
	 * 全部城市，按拼音排列
	 */
	public static List<AllCityInfo> findAll() {
		List<AllCityInfo> cities = new ArrayList<AllCityInfo>();
		SQLiteDatabase db = openDatabase();
		try {
			Cursor cursor = db.rawQuery("SELECT name, code, pinyin FROM city ORDER BY pinyin", null);
			while (cursor.moveToNext()) {
				cities.add(new AllCityInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
			}
			cursor.close();
		} finally {
			db.close();
		}
		return cities;
	}

	/**
	 * 城市名含 key 或拼音以 key 开头的城市，每项的键为 "city" 与 "code"
	 */
	public static List<Map<String, String>> search(String key) {
		List<Map<String, String>> cities = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = openDatabase();
		try {
			Cursor cursor = db.rawQuery(
					"SELECT name, code FROM city WHERE name LIKE ? OR pinyin LIKE ? ORDER BY pinyin",
					new String[] { "%" + key + "%", key + "%" });
			while (cursor.moveToNext()) {
				Map<String, String> city = new HashMap<String, String>();
				city.put("city", cursor.getString(0));
				city.put("code", cursor.getString(1));
				cities.add(city);
			}
			cursor.close();
		} finally {
			db.close();
		}
		return cities;
	}

	public static List<Map<String, String>> searchCities(String key) {
		return search(key);
	}
}
