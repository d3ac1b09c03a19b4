/*
 * Shows one photo album as a selectable grid of image paths. The album arrives as a serialized
 * bucket in the "imagelist" extra and is flattened to path strings. An optional "arrayList" extra
 * supplies paths that are already selected, and both lists go to PhotoPathAdapter. onCreate runs
 * initGrid before initHeader and bindListeners, because the title reads selectedPaths and the
 * listeners attach to confirmBar, and initGrid sets up both.
 */
package com.fenberex.app.blk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.PhotoPathAdapter;
import com.fenberex.app.blk.bean.PhotoUpImageBucket;
import com.fenberex.app.blk.bean.PhotoUpImageItem;

import java.util.ArrayList;

public class AlbumItemActivity extends Activity {
	PhotoPathAdapter adapter;
	PhotoUpImageBucket bucket;
	private GridView imageGrid;
	private LinearLayout confirmBar;
	/**
	 * Starts empty and is replaced by the caller's list when one is passed; the adapter receives
	 * this same list object.
	 */
	ArrayList<String> selectedPaths =  new ArrayList<String>();
	private ArrayList<String> imagePaths = new ArrayList<String>();
	public static int maxCount = 2;
	TextView titleView;
	private ImageView backButton;
	
	private void initGrid() {
		TextView tview = new TextView(this);
		// The confirm label is added in code as a white TextView inside the iteminc container, and
		// its click listener goes on the container.
		tview.setText("确定");
		tview.setTextColor(android.graphics.Color.WHITE);
		confirmBar = (LinearLayout) findViewById(R.id.iteminc);
		confirmBar.addView(tview);
		imageGrid = (GridView) findViewById(R.id.grid_glact);
		Intent intent = getIntent();
		bucket = (PhotoUpImageBucket) intent.getSerializableExtra("imagelist");
		// Only each item's path is kept, so an album with no items gives an empty grid.
		for (PhotoUpImageItem item : bucket.getImageList()) {
			String imagePath = item.getImagePath();
			imagePaths.add(imagePath);
		}
		
		if(null != intent.getStringArrayListExtra("arrayList"))
			selectedPaths = intent.getStringArrayListExtra("arrayList");
		
		AlbumItemClickListener onItemclickListener = new AlbumItemClickListener(this);
		adapter = new PhotoPathAdapter(imagePaths, this, selectedPaths, onItemclickListener);
		imageGrid.setAdapter(adapter);
	}
	private void initHeader(){
		backButton = (ImageView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		
		// Example: with three paths passed in "arrayList", the title reads "已选择3张照片" (3 photos
		// selected).
		if(null != selectedPaths)
			titleView.setText("已选择" + selectedPaths.size() + "张照片");
		else 
			titleView.setText("选择照片");
	}
	private void bindListeners(){
		backButton.setOnClickListener(new AlbumItemBackClickListener(this));
		confirmBar.setOnClickListener(new AlbumItemSelectClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.glatlist);
		initGrid();
		initHeader();
		bindListeners();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
