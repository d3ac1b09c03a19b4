/*
 * Drives the album screens under Robolectric with native graphics, against the server held by
 * AppTest, whose album state AlbumApi.STATE exposes. Tests log in to HomeActivity, open the album
 * list from the settings page, and look up views in whichever fragment fills a container, waiting
 * for pages that load later. Failures are injected through server.failOnce, keyed by request path,
 * to check the error toast and that the next attempt still works. The upload test backs MediaStore
 * with the Gallery provider, filled with real PNG files from image(), so the bucket and picker
 * screens list real files and the server receives decoded, shrunk images.
 */
package com.fenberex.app.blk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.application.AppBaseApplication;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AlbumApi;

/** J30-J32: my albums, an album's photos, uploading photos from the device's albums; entered from the settings menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the real bitmap decoder: photos are shrunk before upload
public class AlbumJobsTest extends AppTest {
	/**
	 * openAlbums logs in only while this is null, so later calls in the same test reuse the same
	 * home.
	 */
	private HomeActivity home;

	/** The device's gallery: MediaStore's images (all in one bucket) as PhotoBucketLoader queries them. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static so a test can fill it before the provider is registered; every query reads it
		 * afresh.
		 */
		static final List<String> paths = new ArrayList<>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(projection);
			// A URI whose path mentions thumbnails gets no rows, so pictures come only from the
			// image query.
			for (int i = 0; !uri.getPath().contains("thumbnails") && i < paths.size(); i++) {
				Object[] row = new Object[projection.length];
				// Fills only the requested columns: _id counts from 1, _data is the file path,
				// every image sits in bucket 1 named 相机, and any other column is null.
				for (int j = 0; j < projection.length; j++)
					row[j] = projection[j].equals("_id") ? i + 1 : projection[j].equals("_data") ? paths.get(i)
							: projection[j].equals("bucket_id") ? "1" : projection[j].equals("bucket_display_name") ? "相机" : null;
				c.addRow(row);
			}
			return c;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** Home leaves the screen, then comes back (restart). */
	private void leaveHome() {
		// Calls pause, stop, restart, start and resume in the order the system uses, so pages that
		// reload on returning do so.
		Instrumentation i = android.app.ActivityThread.currentActivityThread().getInstrumentation();
		i.callActivityOnPause(home);
		i.callActivityOnStop(home);
		i.callActivityOnRestart(home);
		i.callActivityOnStart(home);
		i.callActivityOnResume(home);
	}

	/** The view with the id on the page shown in the container, once the page has built it. */
	private View find(int container, int id) {
		// Pages are added through fragment transactions and build their views later, so this waits
		// until the container's fragment has a view containing the id.
		waitFor(() -> {
			Fragment f = home.getSupportFragmentManager().findFragmentById(container);
			return f != null && f.getView() != null && f.getView().findViewById(id) != null;
		});
		// Looks the fragment up again, because the wait only proved that it exists.
		return home.getSupportFragmentManager().findFragmentById(container).getView().findViewById(id);
	}

	/** Logs in (home opens on the settings tab) and opens its albums entry; returns the album list once loaded. */
	private ListView openAlbums() {
		if (home == null) home = loginToHome();
		// The albums entry on the settings page carries the id wallet.
		find(R.id.fragment_view_container, R.id.wallet).performClick();
		ListView list = (ListView) find(R.id.fragment_view_container, R.id.my_album_list);
		View empty = find(R.id.fragment_view_container, R.id.album_list_empty);
		// Loading ends either with the empty view shown or with an adapter set, depending on
		// whether the server returned any album.
		waitFor(() -> empty.getVisibility() == View.VISIBLE || list.getAdapter() != null);
		return list;
	}

	private static String toast() {
		// Any toast satisfies the wait, so callers reset ShadowToast first to make sure an older
		// toast doesn't count.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private static void clickCell(AbsListView grid, int position, int id) {
		// Builds a fresh cell for the position and clicks one of its children, so the adapter's
		// own listener runs without laying out the grid.
		grid.getAdapter().getView(position, null, grid).findViewById(id).performClick();
	}

	private static List<?> photos(String albumId) {
		// Reads the photo list the server stored for the album, so counts reflect what the server
		// kept.
		return (List<?>) AlbumApi.STATE.get(server).get(albumId).get("photos");
	}

	private static long albumsOf(String account) {
		// Counts the server's albums whose accountID matches.
		return AlbumApi.STATE.get(server).values().stream().filter(a -> account.equals(a.get("accountID"))).count();
	}


	/** J30: no album yet; creating one (an empty name refused) lists it; an album with no photo has none to delete; a long press deletes it. */
	@Test
	public void myAlbumsListCreateDelete() {
		ListView list = openAlbums();
		String account = AppBaseApplication.userInfo.getAccountID();
		// An empty list shows the empty view, and the home tab bar stays hidden while the list is
		// open.
		assertEquals(View.VISIBLE, find(R.id.fragment_view_container, R.id.album_list_empty).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.home_tabview).getVisibility());

		find(R.id.fragment_view_container, R.id.toolbar_add_album).performClick();
		// The create page opens in fragment_content, over the list.
		View save = find(R.id.fragment_content, R.id.album_save_btn);
		save.performClick();
		assertEquals("请输入相册名称", toast());
		// An empty name is refused before any request is sent, so no album exists yet.
		assertEquals(0, albumsOf(account));
		((EditText) find(R.id.fragment_content, R.id.album_name_input)).setText("春游");
		((EditText) find(R.id.fragment_content, R.id.album_desc_input)).setText("公园里的花");
		for (String fail : new String[] { "1", "500" }) { // refused, then a server error: told, and sent again
			server.failOnce.put("renrenplay/albumCategory/addCategory", fail);
			// Each pass resets toasts so that the assert sees this attempt's toast; the third save
			// below then succeeds.
			ShadowToast.reset();
			save.performClick();
			assertEquals("创建相册失败", toast());
		}
		save.performClick();
		// A created album leads to its upload page; waiting for the upload button confirms the
		// page switched.
		find(R.id.fragment_content, R.id.upload_photo_btn);
		assertEquals(1, albumsOf(account));

		// back from the upload page and from the album list: the home bars show again
		find(R.id.fragment_content, R.id.second_top_bar_back_btn).performClick();
		// The content fragment must be gone before the back button on the list is used.
		waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_content) == null);
		find(R.id.fragment_view_container, R.id.title_back).performClick();
		waitFor(() -> home.findViewById(R.id.home_tabview).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, home.findViewById(R.id.ls_lin_top).getVisibility());

		// Reopening loads the list from the server again.
		list = openAlbums();
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("春游", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
		// A new album shows 0张.
		assertEquals("0张", ((TextView) row.findViewById(R.id.item_count)).getText().toString());

		list.performItemClick(row, 0, 0);
		TextView count = (TextView) find(R.id.fragment_content, R.id.album_photo_count);
		// The count label is filled only after the album's photos load.
		waitFor(() -> count.getText().length() > 0);
		assertEquals("春游", ((TextView) find(R.id.fragment_content, R.id.album_name)).getText().toString());
		ShadowToast.reset();
		find(R.id.fragment_content, R.id.action_delete).performClick();
		assertEquals("没有照片可以删除哦！试试添加吧", toast());
		find(R.id.fragment_content, R.id.second_top_bar_back_btn).performClick();

		// Calls the long-press listener directly with the row built above.
		list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The two leading spaces are part of the dialog's message.
		assertEquals("  亲爱哒，你确定要删除这个相册吗？", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
		dialog.findViewById(R.id.dialog_delete).performClick();
		View empty = find(R.id.fragment_view_container, R.id.album_list_empty);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(0, albumsOf(account));
	}

	/** J31: an album's photos, 20 a page, the next page on a pull up; two photos picked and deleted. */
	@Test
	public void albumPhotosPagedAndDeleted() throws Exception {
		home = loginToHome();
		// With 21 photos, the first page holds 20 and a second page holds the one left over.
		String albumId = AlbumApi.addAlbum(server, AppBaseApplication.userInfo.getAccountID(), "家人", "合影");
		AlbumApi.addPhotos(server, albumId, image("p.png"), 21);
		ListView list = openAlbums();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

		GridView grid = (GridView) find(R.id.fragment_content, R.id.photo_gridview);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 20);
		// The label holds the album's total of 21, followed by a space.
		assertEquals("21张 ", ((TextView) find(R.id.fragment_content, R.id.album_photo_count)).getText().toString());
		// Scrolls to the last cell and lets the grid settle, so the grid is at its end for the
		// pull.
		grid.setSelection(19);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// the next page fails once: told, and asked for again on the next pull
		server.failOnce.put("renrenplay/albumDetail/getDetailByAlbumID", "500");
		ShadowToast.reset();
		pullUp();
		assertEquals("获取照片失败,稍后再试", toast());
		// A failed page leaves the 20 photos already shown.
		assertEquals(20, grid.getAdapter().getCount());
		pullUp();
		// A second pull loads the 21st photo.
		waitFor(() -> grid.getAdapter().getCount() == 21);

		find(R.id.fragment_content, R.id.action_delete).performClick();
		GridView pick = (GridView) find(R.id.fragment_content, R.id.album_photo_gridview);
		waitFor(() -> pick.getAdapter() != null);
		clickCell(pick, 0, R.id.photoItemView);
		clickCell(pick, 1, R.id.photoItemView);
		// 2/21 means two photos picked out of 21.
		assertEquals("2/21", ((TextView) find(R.id.fragment_content, R.id.second_top_bar_title)).getText().toString());
		ShadowToast.reset();
		((LinearLayout) find(R.id.fragment_content, R.id.delete_action_bar)).getChildAt(2).performClick();
		assertEquals("照片删除成功", toast());
		// 21 − 2 leaves 19 on the server.
		assertEquals(19, photos(albumId).size());
		GridView shown = (GridView) find(R.id.fragment_content, R.id.photo_gridview);
		// The album page reloads and shows the same 19.
		waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 19);
	}

	/** J31: a cell recycled for a photo with no image is cleared, in the album and on its delete page. */
	@Test
	public void photoWithoutImageClearsItsCell() throws Exception {
		home = loginToHome();
		String albumId = AlbumApi.addAlbum(server, AppBaseApplication.userInfo.getAccountID(), "家人", "合影");
		AlbumApi.addPhotos(server, albumId, image("p.png"), 1);
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> all = (List<Map<String, Object>>) photos(albumId);
		// Puts a photo with an empty photoImg first, so position 0 has no image and position 1 has
		// the real one.
		all.add(0, Map.of("albumID", albumId, "detailID", server.nextId(), "photoImg", ""));
		ListView list = openAlbums();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

		GridView grid = (GridView) find(R.id.fragment_content, R.id.photo_gridview);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		// Builds the cell for position 1 and waits for its image to load.
		View cell = grid.getAdapter().getView(1, null, grid);
		ImageView photo = cell.findViewById(R.id.photo_view);
		waitFor(() -> photo.getDrawable() != null);
		// Rebinds that same cell to position 0; the image and the id text must be cleared rather
		// than kept from the earlier photo.
		grid.getAdapter().getView(0, cell, grid);
		assertNull(photo.getDrawable());
		assertEquals("", ((TextView) cell.findViewById(R.id.detail_id_view)).getText().toString());

		find(R.id.fragment_content, R.id.action_delete).performClick();
		GridView pick = (GridView) find(R.id.fragment_content, R.id.album_photo_gridview);
		waitFor(() -> pick.getAdapter() != null && pick.getAdapter().getCount() == 2);
		// Chooses the position whose cell has a title text; the other position is rebound into the
		// same cell below.
		int shown = ((TextView) pick.getAdapter().getView(0, null, pick).findViewById(R.id.titleView)).length() > 0 ? 0 : 1;
		cell = pick.getAdapter().getView(shown, null, pick);
		// Selecting the photo, then rebinding the same position, must show its image and the
		// selected mark.
		cell.findViewById(R.id.photoItemView).performClick();
		pick.getAdapter().getView(shown, cell, pick);
		ImageView picked = cell.findViewById(R.id.photoItemView);
		waitFor(() -> picked.getDrawable() != null);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.selectedMarkView).getVisibility());
		// Rebinding the cell to the other photo must drop both the image and the mark.
		pick.getAdapter().getView(1 - shown, cell, pick);
		assertNull(picked.getDrawable());
		assertEquals(View.GONE, cell.findViewById(R.id.selectedMarkView).getVisibility());
	}

	/** Drags the album's photo grid up at its end (load more), then lets the page's 1 s delay pass. */
	private void pullUp() {
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // an earlier pull's result shown 1 s
		View refresh = find(R.id.fragment_content, R.id.refresh_view);
		long t = SystemClock.uptimeMillis();
		// Presses at y 400, drags to 0 and releases, all with one timestamp: a 400 px upward drag
		// while the grid is at its end.
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 0, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 0, 0));
		// This second wait lets the page's delay pass after the pull, so the caller sees its
		// result.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
	}

	/** J32: photos picked from the device's album (one with no extension listed too; a tenth refused) are uploaded, again after a refused upload, and shown in my album. */
	@Test
	public void uploadPhotosFromDeviceAlbums() throws Exception {
		home = loginToHome();
		String albumId = AlbumApi.addAlbum(server, AppBaseApplication.userInfo.getAccountID(), "旅行", "风景");
		// The list is static, so paths left by an earlier test are cleared first.
		Gallery.paths.clear();
		for (int i = 0; i < 10; i++) Gallery.paths.add(image("IMG_" + i + ".png").getAbsolutePath());
		// Ten files end in .png and one has no extension, eleven in all.
		Gallery.paths.add(image("IMG_10").getAbsolutePath()); // saved without an extension
		// Registers Gallery under the authority media, the one MediaStore URIs use.
		Robolectric.setupContentProvider(Gallery.class, "media");
		ListView list = openAlbums();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		find(R.id.fragment_content, R.id.action_select_album).performClick();

		Activity buckets = next(home, com.fenberex.app.blk.activity.AlbumsActivity.class);
		ListView bucketList = buckets.findViewById(R.id.listv_alb);
		// Every image sits in one bucket, so the bucket list has exactly one row.
		waitFor(() -> bucketList.getAdapter().getCount() == 1);
		View bucket = bucketList.getAdapter().getView(0, null, bucketList);
		assertEquals("相机", ((TextView) bucket.findViewById(R.id.name)).getText().toString());
		bucketList.performItemClick(bucket, 0, 0);

		Activity pick = next(buckets, com.fenberex.app.blk.activity.AlbumItemActivity.class);
		GridView grid = pick.findViewById(R.id.grid_glact);
		// All 11 files are listed, including the one without an extension.
		assertEquals(11, grid.getAdapter().getCount());
		for (int i = 0; i < 10; i++) clickCell(grid, i, R.id.thumbnail);
		// The tenth tap is refused at the cap of nine.
		assertEquals("最多选择9张图片", toast());
		clickCell(grid, 0, R.id.thumbnail);
		// Tapping cell 0 again unselects it, which leaves 8 selected.
		assertEquals("已选择8张照片", ((TextView) pick.findViewById(R.id.tv_title)).getText().toString());
		pick.findViewById(R.id.iteminc).performClick();

		Activity upload = next(pick, com.fenberex.app.blk.activity.SelectedImagesActivity.class);
		assertEquals(8, ((GridView) upload.findViewById(R.id.grid_images)).getAdapter().getCount());
		ShadowToast.reset();
		// The removed album is kept so it can be put back for the retry.
		Map<String, Object> album = AlbumApi.STATE.get(server).remove(albumId); // the server refuses this upload
		upload.findViewById(R.id.submit_add).performClick();
		assertEquals("上传照片失败", toast());
		// The retry waits until the latest dialog has closed.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		AlbumApi.STATE.get(server).put(albumId, album);
		ShadowToast.reset();
		upload.findViewById(R.id.submit_add).performClick(); // and takes the retry
		assertEquals("上传照片成功", toast());
		waitFor(upload::isFinishing);
		assertEquals(8, photos(albumId).size());

		// back on my album: the uploaded photos are listed and the image loader shows them from their URLs
		leaveHome();
		GridView photos = (GridView) find(R.id.fragment_content, R.id.photo_gridview);
		waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 8);
		ImageView first = (ImageView) photos.getAdapter().getView(0, null, photos).findViewById(R.id.photo_view);
		waitFor(() -> first.getDrawable() != null);
		assertNotNull(first.getDrawable());
		String url = (String) ((Map<?, ?>) photos(albumId).get(0)).get("photoImg");
		assertTrue(url.startsWith("http://"));
		// shrunk before upload: 2100 px wide read at a quarter, below the 1024 px side
		assertEquals(525, ImageIO.read(new java.net.URL(url)).getWidth());
	}

	/** A real PNG file in the app's external files dir (where a camera would put it). */
	private static File image(String name) throws Exception {
		// Photos go in DCIM under the app's external files dir, which is created if missing.
		File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
		dir.mkdirs();
		File f = new File(dir, name);
		// A width of 2100 halves to 1050, still above 1024, so the upload decodes at a quarter,
		// 525 px, as the upload test checks.
		BufferedImage img = new BufferedImage(2100, 30, BufferedImage.TYPE_INT_RGB);
		img.setRGB(5, 5, 0x1E88E5);
		ImageIO.write(img, "png", f);
		return f;
	}
}
