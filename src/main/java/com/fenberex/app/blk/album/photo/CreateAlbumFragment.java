/*
 * Form page that creates a new album from a name and a description. validateAndSubmit checks both
 * fields and posts them. canSubmit blocks repeat taps until a reply or a failure resets it. On
 * success, handleResponse saves the new album ID as the current album, stores a local album row
 * and goes to UploadPhotoFragment.
 */
package com.fenberex.app.blk.album.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AllMyPhoto;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import org.json.JSONObject;

import library.http.TextResponseListener;
import library.util.KeyboardUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

/**
 * 创建相册
 */
public class CreateAlbumFragment extends PageFragment{
	
		private ImageView backButton;
		private TextView titleView;
		private EditText nameInput;
		private EditText descInput;
		private TextView createButton;

		/**
		 * Tag for the reply; CreateAlbumCallback only handles a reply while this is 18.
		 */
		int pendingRequest = -1;
		/**
		 * False while a create request is in flight; CreateAlbumClickListener checks it, and
		 * failures and loadData set it back to true.
		 */
		boolean canSubmit = true;
		
		private View.OnClickListener clickListener = new CreateAlbumClickListener(this);
		private TextResponseListener requestCallback = new CreateAlbumCallback(this);
		

		@Override
		protected View createView() {
			
			View view = LayoutInflater.from(context).inflate(R.layout.fragment_create_album, null);
			getActivity().findViewById(R.id.fragment_left).setVisibility(View.GONE);
			getActivity().findViewById(R.id.home_top_bar).setVisibility(View.GONE);
			initTitleBar(view);
			initInputs(view);
			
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
			titleView.setText("创建相册");
			
		}
		
		/**
		 * 初始化录入框
		 * @param view
		 */
		private void initInputs(View view) {
			
			nameInput = (EditText) view.findViewById(R.id.album_name_input);
			descInput = (EditText) view.findViewById(R.id.album_desc_input);

			createButton = (TextView) view.findViewById(R.id.album_save_btn);
		
		}
		
		
		private void bindListeners(){
			backButton.setOnClickListener(clickListener);
			createButton.setOnClickListener(clickListener);
		}
		
		/**
		 * Checks the name first, then the description; an empty field shows its own toast and
		 * nothing is sent.
		 */
		final void validateAndSubmit(){
			// 验证数据,成功则提交
			if(ValidationUtil.isEmpty(nameInput.getText().toString())){
				ToastUtil.show("请输入相册名称");
			}else if(ValidationUtil.isEmpty(descInput.getText().toString())){
				ToastUtil.show("请输入相册描述");
			}else{
				sendCreateRequest();
				// Cleared only after a request was actually sent, so a validation failure still
				// allows another try.
				canSubmit = false;
			}
		}
		
		/**
		 * 创建相册
		 */
		private void sendCreateRequest(){
			String url = "http://beta.app.example//renrenplay/albumCategory/addCategory";
			String[] keys = new String[]{"accountID","categoryName","description"};
			String[] values = new String[]{AppBaseApplication.userInfo.getAccountID(),nameInput.getText().toString(),descInput.getText().toString()};
			
			pendingRequest = 18;
			UploadHelper.post(url, keys, values, requestCallback);
			
		}


		/**
		 * A reply code of "0" means success; the album ID is read from the RESULT object of the
		 * JSON body and stored in HomeActivity, in AppBaseApplication.currentAlbumId and in a new
		 * local AllMyPhoto row.
		 */
		void handleResponse(String result, String response) {
			
			if("0".equals(result)){
				
				try {
					//保存相册
					AllMyPhoto albumInfo = new AllMyPhoto();
					JSONObject json = new JSONObject(response);
					JSONObject resultJson = json.getJSONObject("RESULT");
					HomeActivity.setNewAlbumId(resultJson.getString("albumID"));
					AppBaseApplication.currentAlbumId = resultJson.getString("albumID");
					
					albumInfo.setAlbumID(resultJson.getString("albumID") );
					
					albumInfo.setAlbumName(nameInput.getText().toString());
					albumInfo.setDescription(descInput.getText().toString());
					
					// The saved row holds only the ID, name and description; no photo count is set
					// here.
					AppBaseApplication.dbManager.save(albumInfo);
				} catch (Exception e) {
					
					// A JSON or database error counts as a failed create: a toast is shown,
					// submitting is allowed again and the page stays open.
					e.printStackTrace();
					ToastUtil.show("创建相册失败");
					canSubmit = true;
					return;
				}
				
				// Leaves the form, hides the keyboard, then opens the upload page, which works
				// with the album ID set above.
				goBack();
				KeyboardUtil.hide(context);
				replaceFragment(R.id.fragment_content, new UploadPhotoFragment());
				
			}else{
				ToastUtil.show("创建相册失败");
				canSubmit = true;
			}
			
		}
		
	
		
		@Override
		protected LoadResult getLoadResult() {
			return LoadResult.SUCCEED;
		}

		@Override
		protected void loadData() {
			HomeActivity.isFirstLoad = false;
			// Each data load makes the form submittable again.
			canSubmit = true;
		}
		
	
}
