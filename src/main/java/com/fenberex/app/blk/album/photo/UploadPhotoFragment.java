/*
 * Simple page shown after an album is created, with a title bar and one upload button. createView
 * builds the views and then binds both buttons to a shared UploadClickListener, which goes back or
 * opens AlbumsActivity for uploading. It reports a successful load right away and clears
 * HomeActivity.isFirstLoad when its data loads.
 */
package com.fenberex.app.blk.album.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

/**
 * 上传照片
 */
public class UploadPhotoFragment extends PageFragment{
	
	private ImageView backButton;
	private TextView titleView;
	private TextView uploadButton;
	

	private View.OnClickListener clickListener = new UploadClickListener(this);

	
	@Override
	protected View createView() {
		
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_upload_photo, null);
		// Hides the host activity's left pane and top bar so the page fills the screen.
		getActivity().findViewById(R.id.fragment_left).setVisibility(View.GONE);
		getActivity().findViewById(R.id.home_top_bar).setVisibility(View.GONE);
		
		initTitleBar(view);
		initUploadButton(view);
		
		// Must run after initTitleBar and initUploadButton, which look up the buttons it binds.
		bindListeners();
		
		return view;
		
	}

	/**
	 * 初始化标题栏
	 * @param view
	 */
	private void initTitleBar(View view) {
		
		backButton = (ImageView) view.findViewById(R.id.second_top_bar_back_btn);
		titleView = (TextView) view.findViewById(R.id.second_top_bar_title);
		titleView.setText("上传照片");
		
	}
	
	/**
	 * 初始化上传按钮
	 * @param view
	 */
	private void initUploadButton(View view) {
		
		uploadButton = (TextView) view.findViewById(R.id.upload_photo_btn);
	
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(clickListener);
		uploadButton.setOnClickListener(clickListener);
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		// Clears the shared HomeActivity.isFirstLoad flag, as the other album pages do when they
		// load.
		HomeActivity.isFirstLoad = false;
	}

	
	

	
	
}
