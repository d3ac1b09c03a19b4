package library.db.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityDaoTest {

	/** Over the shipped database, copied where SplashActivity puts it: by name or pinyin start. */
	@Test
	public void searchMatchesNameOrPinyin() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		try (InputStream in = app.getAssets().open("fenberex_cities.db")) {
			Files.copy(in, new File(app.getFilesDir(), "fenberex_cities.db").toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		List<Map<String, String>> byName = CityDao.search("州");
		assertEquals(6, byName.size());
		assertEquals("福州", byName.get(0).get("city"));
		assertEquals("350100", byName.get(0).get("code"));

		List<Map<String, String>> byPinyin = CityDao.searchCities("hang");
		assertEquals(1, byPinyin.size());
		assertEquals("杭州", byPinyin.get(0).get("city"));
		assertEquals(40, CityDao.findAll().size());
	}
}
