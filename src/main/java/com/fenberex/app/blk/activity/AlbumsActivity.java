/*
 * Lists the device's photo albums. The list view starts with an empty PhotoBucketAdapter, and a
 * PhotoBucketLoader is then given this activity as context and an AlbumBucketsCallback before it
 * is started. Tapping an album goes to BucketClickListener, and the back arrow goes to
 * AlbumsBackClickListener.
 */
package com.fenberex.app.blk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.PhotoBucketAdapter;
import com.fenberex.app.blk.bean.PhotoUpImageBucket;
import com.fenberex.app.blk.io.PhotoBucketLoader;

import java.util.List;

public class AlbumsActivity extends Activity {
	private ListView albumList;
	PhotoBucketAdapter albumAdapter;
	private PhotoBucketLoader albumsTask;
	List<PhotoUpImageBucket> buckets;
	private TextView titleView;
	private ImageView backButton;
	public static int pickMode = 1;

	private void initAlbumList() {
		albumList = (ListView) findViewById(R.id.listv_alb);
		albumAdapter = new PhotoBucketAdapter(this);
		albumList.setAdapter(albumAdapter);
	}
	private void initHeader(){
		backButton = (ImageView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("选择相册");
	}
	private void loadAlbums() {
		albumsTask = PhotoBucketLoader.create();
		albumsTask.setContext(this);
		albumsTask.setCallback(new AlbumBucketsCallback(this));
		// setContext and setCallback run before execute, so the loader has both when it starts;
		// execute is passed false.
		albumsTask.execute(false);
	}
	private void bindListeners(){
		albumList.setOnItemClickListener(new BucketClickListener(this));
		backButton.setOnClickListener(new AlbumsBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.album_act);
		// initAlbumList must come before bindListeners, which attaches the item click listener to
		// albumList.
		initAlbumList();
		loadAlbums();
		initHeader();
		bindListeners();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
