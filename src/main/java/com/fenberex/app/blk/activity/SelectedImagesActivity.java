/*
 * Shows the photos chosen in the album screen and uploads them to the current album. The upload
 * saves each image again as a new PNG and posts them all with the album and account IDs.
 * onUploadResponse stores the returned photo rows locally and adds their number to the album's
 * photoNum before closing. The two booleans stop a second upload and block going back while one is
 * running.
 */
package com.fenberex.app.blk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.ImageListAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AllMyPhoto;
import com.fenberex.app.blk.bean.PhotoInfo;
import com.fenberex.app.blk.bean.PhotoUpImageBucket;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;

import java.io.File;
import java.util.ArrayList;

import library.db.sqlite.Selector;
import library.http.TextResponseListener;
import library.util.ImageFileUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

/**
 * 选择图片列表
 * 
 * 
 */
public class SelectedImagesActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Set to 21 just before posting and not read elsewhere in this class.
	 */
	private int requestType = -1;
	private ImageView backButton;
	private TextView titleView;
	private ArrayList<String> selectedPaths;
	// 上传按钮
	private LinearLayout uploadButton;
	/**
	 * Cleared on the first upload tap, so later taps only show the uploading toast instead of
	 * posting again.
	 */
	boolean canUpload=true;


	final void onUploadResponse(String errorCode, String responseText) {
		
		// Only "0" counts as success. The database work sits inside the try, so a database error
		// is printed but the screen still clears, shows the success toast and finishes.
		if (errorCode.equals("0")) {
			
			String albumID = AppBaseApplication.currentAlbumId;
			ArrayList<PhotoInfo> uploadedPhotos = ResponseParser
					.parsePhotoArray(responseText);

			try {
				// 数据放入数据库
				if (!ValidationUtil.isEmptyList(uploadedPhotos)) {
					for (PhotoInfo photoInfo : uploadedPhotos) {
						photoInfo.setAlbumID(albumID);
						AppBaseApplication.dbManager
								.save(photoInfo);
					}
					// 上传完成后更改AllMyPhoto表的photoNum字段
					AllMyPhoto allPhoto = (AllMyPhoto) AppBaseApplication.dbManager
							.findFirst(Selector.from(AllMyPhoto.class).where(
									"albumID", "=", albumID));
					// photoNum is stored as a string. For example, "4" with three new photos
					// becomes "7", while an empty value with three new photos becomes "3".
					if (ValidationUtil.isEmpty(allPhoto.getPhotoNum())) {
						allPhoto.setPhotoNum(String
								.valueOf(uploadedPhotos.size()));
					} else {
						allPhoto.setPhotoNum(String.valueOf(Integer
								.valueOf(allPhoto.getPhotoNum())
								+ uploadedPhotos.size()));
					}
					AppBaseApplication.dbManager
							.update(allPhoto);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// selectedPaths is the same list the adapter was built over, so clearing it and
			// notifying empties the grid.
			selectedPaths.clear();
			imageAdapter.notifyDataSetChanged();
            ToastUtil.show("上传照片成功");
			finish();

			return;
		} else {
            ToastUtil.show("上传照片失败");			
		}
	}

	private TextResponseListener uploadCallback = new SelectedImagesHttpCallback(
			this);

	private GridView imageGrid;

	private PhotoUpImageBucket imageBucket;

	private void initImageGrid() {
		TextView addTv = new TextView(this);
		addTv.setText("上传");
		addTv.setTextColor(Color.WHITE);
		uploadButton = (LinearLayout) findViewById(R.id.submit_add);
		uploadButton.addView(addTv);
		imageGrid = (GridView) findViewById(R.id.grid_images);
		selectedPaths = getIntent().getStringArrayListExtra("selectIma");
		imageBucket = (PhotoUpImageBucket) getIntent().getSerializableExtra("imagelist");
		imageAdapter = new ImageListAdapter(SelectedImagesActivity.this,selectedPaths);
		imageGrid.setAdapter(imageAdapter);
	}

	private void initTitleBar() {

		backButton = (ImageView) findViewById(R.id.return_image);

		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("上传照片");

	}

	/**
	 * Set to false when an upload starts; after that the back button only shows a toast.
	 */
	boolean canNavigate=true;
	public Handler uiHandler = new UiHandler(this);
		
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		uploadButton.setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_selectedimages;
	}

	@Override
	public void initData(Bundle args) {
		initImageGrid();
		initTitleBar();
		bindClickListeners();
	}

	public void uploadSelectedPhotos() {
		canNavigate=false;
		uiHandler.sendEmptyMessage(11);
		String albumID = AppBaseApplication.currentAlbumId;
		String userID = AppBaseApplication.userInfo
				.getAccountID();
		final String[] keys = { "albumID", "accountID" };
		final String[] values = { albumID, userID };
		// fileKeys and files are parallel arrays, so two paths give the keys "fileName0" and
		// "fileName1".
		final String[] fileKeys = new String[selectedPaths.size()];
		final File[] files = new File[selectedPaths.size()];
		for (int i = 0; i < selectedPaths.size(); i++) {
			fileKeys[i] = "fileName" + i;
			File file = new File(selectedPaths.get(i));
			// Each image is decoded and written out again as a new PNG in the image directory. If
			// that throws, the original file is sent instead, so a failed conversion never drops a
			// photo from the upload.
			try {  
				files[i] = new File((ImageFileUtil.saveImage(ImageFileUtil.loadBitmap(file.toString()), ImageFileUtil
						.getImageDir(), ImageFileUtil.buildFileName("smallimg",
						".png"))));
			} catch (Exception e) {
				files[i] = file;
				e.printStackTrace();
			}
	
		}

		requestType = 21;
		UploadHelper.postWithFiles(
				"http://api.example/app/albumDetail/addPhoto", keys, values,
				fileKeys, files, uploadCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.return_image:
			// 返回事件
			if (canNavigate) {
				// Going back reopens AlbumItemActivity with the current selection and bucket under
				// "arrayList" and "imagelist", then finishes this screen.
				Intent intent = new Intent(SelectedImagesActivity.this,AlbumItemActivity.class);
				intent.putExtra("arrayList", selectedPaths);
				intent.putExtra("imagelist", imageBucket);
				startActivity(intent);
				finish();
			}else {
                ToastUtil.show("照片正在上传中");
			}
			
			break;
		// 上传
		case R.id.submit_add:
			if (!canUpload) {
                ToastUtil.show("正在上传中....");
			}else{
				canUpload = false;
				// 上传选择的照片
				uploadSelectedPhotos();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	};

	private ImageListAdapter imageAdapter;
}
