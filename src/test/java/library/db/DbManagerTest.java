/*
 * Drives DbManager against the Robolectric application with the bean classes the albums and the
 * user record use. setUp gives each test a fresh handle on test.db. The tests then save objects,
 * read them back through Selector and WhereBuilder queries, and check which rows remain after
 * deletes and updates. Each assertion traces exact row contents, so a change to saving, ordering
 * or partial updates in DbManager shows up here.
 */
package library.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenberex.app.blk.bean.AllMyPhoto;
import com.fenberex.app.blk.bean.PhotoInfo;
import com.fenberex.app.blk.bean.UserInfoEntity;

import java.util.List;

import library.db.sqlite.Selector;
import library.db.sqlite.WhereBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
	private DbManager db;

	@Before
	public void setUp() {
		db = DbManager.create(RuntimeEnvironment.getApplication(), "test.db");
		db.configAllowTransaction(false);
	}

	/**
	 * Sets only the album and detail ids, then saves. It returns the same object so the caller can
	 * compare the ids it carries after the save.
	 */
	private PhotoInfo photo(String albumId, String detailId) throws DbException {
		PhotoInfo info = new PhotoInfo();
		info.setAlbumID(albumId);
		info.setDetailID(detailId);
		db.save(info);
		return info;
	}

	/**
	 * As AlbumListFragment and AlbumDeleteFragment use it: tables never created read as empty,
	 * objects that all carry id 1 become separate rows, "in" and "=" select them, and deletes go
	 * by id or by condition.
	 */
	@Test
	public void albumRowsSaveFindAndDelete() throws DbException {
		// Clears any photo rows left in test.db, since the counts below assume exactly the four
		// photos saved in this test.
		db.deleteAll(PhotoInfo.class);
		assertNull(db.findFirst(Selector.from(AllMyPhoto.class).where("albumID", "=", "a1")));

		PhotoInfo p1 = photo("a1", "d1");
		PhotoInfo p2 = photo("a1", "d2");
		photo("a1", "d3");
		photo("a2", "d4");
		assertNotEquals(p1.getId(), p2.getId());

		// Ids rise in save order, so the assertions fix orderBy's flag. With false, the ids are
		// ascending: d1 comes first and d4, the a2 photo, comes last. With true, at the later
		// query, they are descending: d3 comes before d2.
		List<PhotoInfo> picked = db.findAll(Selector.from(PhotoInfo.class)
				.where("detailID", "in", new String[] { "d1", "d3", "d4" }).orderBy("id", false));
		assertEquals(3, picked.size());
		assertEquals("d1", picked.get(0).getDetailID());
		assertEquals("a2", picked.get(2).getAlbumID());

		// Removes d1 by its object, then d4 by the albumID condition, which leaves only d2 and d3
		// of album a1.
		db.delete(picked.get(0));
		db.delete(PhotoInfo.class, WhereBuilder.create("albumID", "=", "a2"));
		List<PhotoInfo> left = db.findAll(Selector.from(PhotoInfo.class).orderBy("id", true));
		assertEquals(2, left.size());
		assertEquals("d3", left.get(0).getDetailID());
		assertEquals("d2", left.get(1).getDetailID());

		// photoNum is a String, so the count is stored and compared as text. Update rewrites the
		// row found by albumID, and the re-read must show "3".
		AllMyPhoto album = new AllMyPhoto();
		album.setAlbumID("a1");
		album.setPhotoNum("2");
		db.save(album);
		AllMyPhoto mine = db.findFirst(Selector.from(AllMyPhoto.class).where("albumID", "=", "a1"));
		mine.setPhotoNum("3");
		db.update(mine);
		assertEquals("3", ((AllMyPhoto) db.findFirst(Selector.from(AllMyPhoto.class)
				.where("albumID", "=", "a1"))).getPhotoNum());
	}

	/**
	 * The user record: findFirst gives the one saved last, also when a record parsed from a reply
	 * (id 1, an older row) is saved with saveOrUpdate; update with a column name writes only it.
	 */
	@Test
	public void userRecordReadIsTheLastSaved() throws DbException {
		assertNull(db.findFirst(UserInfoEntity.class));
		// The empty record is saved first, so the findFirst below can only return 老王 if it reads
		// the later save rather than the earlier one.
		db.save(new UserInfoEntity());
		UserInfoEntity login = new UserInfoEntity();
		login.setNickName("老王");
		login.setLogin(true);
		db.save(login);
		UserInfoEntity read = db.findFirst(UserInfoEntity.class);
		assertEquals("老王", read.getNickName());
		assertTrue(read.isLogin());

		UserInfoEntity parsed = new UserInfoEntity();
		parsed.setNickName("小李");
		db.saveOrUpdate(parsed);
		read = db.findFirst(UserInfoEntity.class);
		assertEquals("小李", read.getNickName());

		// Both fields change in memory, but only cityName is named to update. The re-read must
		// keep 小李 and never show 不保存.
		read.setCityName("杭州");
		read.setNickName("不保存");
		db.update(read, "cityName");
		read = db.findFirst(UserInfoEntity.class);
		assertEquals("杭州", read.getCityName());
		assertEquals("小李", read.getNickName());
	}
}
