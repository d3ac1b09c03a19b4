/*
 * Shows the photos of the current album in a selectable grid so the user can delete some of them.
 * createView builds the title and action bars, then loadPhotos reads the album's photo rows from
 * the local database into a SelectablePhotoAdapter. The listener classes PhotoSelectListener,
 * SelectAllClickListener and DeleteClickListener all edit one shared list of selected detail IDs.
 * deleteSelected posts those IDs to the server, and DeleteCallback hands the reply to
 * handleDeleteResult. On success, handleDeleteResult removes the matching local rows, lowers the
 * album's stored photo count and leaves the page.
 */
package com.fenberex.app.blk.album.photo;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.SelectablePhotoAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AllMyPhoto;
import com.fenberex.app.blk.bean.PhotoInfo;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import java.util.ArrayList;
import java.util.List;

import library.db.DbException;
import library.db.sqlite.Selector;
import library.http.TextResponseListener;
import library.util.ToastUtil;

public class AlbumDeleteFragment extends PageFragment {

	private ImageView backButton;
	TextView titleView;
	private GridView gridView;
	private LinearLayout actionBar;
	
	/**
	 * Photo rows loaded once in loadPhotos; the select-all toggle and the "n/total" title both use
	 * its size as the total.
	 */
	List<PhotoInfo> photos;
	SelectablePhotoAdapter adapter;
	
	/**
	 * Tag for the request in flight; DeleteCallback only acts when it equals 20, the value
	 * deleteSelected sets just before posting.
	 */
	int pendingRequest = -1;
	private TextResponseListener deleteCallback = new DeleteCallback(this);
	/**
	 * Flips on each tap of the select-all label, so taps alternate between selecting every photo
	 * and clearing them all.
	 */
	boolean selectAllMode = false;
	
	/** 相册id */
	private String albumId;
	/**存储选中的图片detailid */
	List<String> selectedDetailIds = new ArrayList<String>();
	/**选中照片的detailID,逗号分隔*/
	private String selectedIdList;
	
	@Override
	protected View createView() {
		// Hides the host activity's left pane and top bar so this page fills the screen.
		getActivity().findViewById(R.id.fragment_left).setVisibility(View.GONE);
		getActivity().findViewById(R.id.home_top_bar).setVisibility(View.GONE);
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_album_delete, null);
		initTitleBar(view);
		initActionBar(view);
		
		// Must run after initActionBar, because that is where gridView is looked up; before it,
		// setAdapter would hit a null field and the caught exception would leave the grid empty.
		loadPhotos();
		
		return view;
		
	}
	
	private void initActionBar(View view){
		actionBar = (LinearLayout) view.findViewById(R.id.delete_action_bar);
		TextView select = new TextView(context);
		select.setText("全选");
		select.setTextColor(Color.WHITE);
		
		select.setOnClickListener(new SelectAllClickListener(this));
		TextView split = new TextView(context);
		split.setText("    ");
		TextView delete = new TextView(context);
		delete.setText("删除");
		delete.setTextColor(Color.WHITE);
		delete.setOnClickListener(new DeleteClickListener(this));
		
		
		actionBar.addView(select);
		actionBar.addView(split);
		actionBar.addView(delete);
		
		gridView = (GridView) view.findViewById(R.id.album_photo_gridview);
		// Only the click listeners here change the selection, which is kept in selectedDetailIds
		// rather than in the grid's own checked state.
		gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
	}
	
	/**
	 * Runs only when the server reply code is "0". The local rows are then looked up by the IDs
	 * that were sent, deleted one by one, and the album's count is stored again; a database error
	 * is printed but the success path still continues.
	 */
	void handleDeleteResult(String result,String response){
		if(result.equals("0")){
			try {
				String[] detailIds = new String[selectedDetailIds.size()];
				selectedDetailIds.toArray(detailIds);
				List<PhotoInfo> list = AppBaseApplication.dbManager.findAll(Selector.from(PhotoInfo.class).where("detailID", "in", detailIds));
				for (PhotoInfo photoInfo : list) {
					AppBaseApplication.dbManager.delete(photoInfo);
				}
				
				AllMyPhoto mine = AppBaseApplication.dbManager.findFirst(Selector.from(AllMyPhoto.class).where("albumID", "=", albumId));
				// The count is the number of photos loaded at creation minus the rows actually
				// found and deleted, stored as text; for example, 12 loaded and 3 deleted gives
				// "9".
				mine.setPhotoNum( (photos.size()-list.size()) +"");
					AppBaseApplication.dbManager.update(mine);
			} catch (DbException e) {
				e.printStackTrace();
			}
			ToastUtil.show("照片删除成功");
			// Clearing the shared list resets the selection the adapter was built with before the
			// grid is redrawn.
			selectedDetailIds.clear();
			titleView.setText("个人相册");
			adapter.notifyDataSetChanged();
			goBack();
		}else{
			ToastUtil.show("照片删除失败");
		}
	}
	
	private void initTitleBar(View view) {
		backButton = (ImageView) view.findViewById(R.id.second_top_bar_back_btn);
		titleView = (TextView) view.findViewById(R.id.second_top_bar_title);
		titleView.setText("个人相册");
		backButton.setOnClickListener(new BackClickListener(this));
	}


	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		
	}
	
	private void loadPhotos(){
		// Takes the album ID from the application-wide currentAlbumId, so that value must be set
		// before this page opens.
		albumId = AppBaseApplication.currentAlbumId;
		try {
			AllMyPhoto mine = AppBaseApplication.dbManager.findFirst(Selector.from(AllMyPhoto.class).where("albumID", "=", albumId));
			// Sorted by id in descending order, so the newest rows come first.
			photos = AppBaseApplication.dbManager.findAll(Selector.from(PhotoInfo.class).where("albumID", "=", albumId).orderBy("id", false));
			// The adapter gets the same selectedDetailIds list that the listeners edit, plus a
			// PhotoSelectListener for taps on items.
			adapter = new SelectablePhotoAdapter(context, new PhotoSelectListener(this),selectedDetailIds);
			adapter.addPhotos(photos);
			gridView.setAdapter(adapter);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * 删除所选的照片
	 */
	final void deleteSelected(){
		String url="http://beta.app.example/renrenplay/albumDetail/deletePhoto";
		//将照片id从[1, 2, 3]格式转为1,2,3
		selectedIdList = selectedDetailIds.toString().substring(1, selectedDetailIds.toString().length()-1);
		selectedIdList = selectedIdList.replace(" ", "");
		String[] keys = new String[]{"idList","accountID"};
		String[] values = new String[]{selectedIdList,AppBaseApplication.userInfo.getAccountID()};
		// Set before the post so the reply is sent on to handleDeleteResult.
		pendingRequest = 20;
		UploadHelper.post(url,keys,values,deleteCallback);
	}

}
