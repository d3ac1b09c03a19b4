/*
 * Handles every response to ProfileFragment's requests, choosing the handler by the fragment's
 * requestType at the moment the response arrives. A successful nickname check (3) leads on to
 * submitProfile, which sets requestType again and reuses this callback. Label lists (26) go to
 * onLabelListLoaded, and saves (101, 103) update the stored user info and the avatar. Messages 11
 * and 12 go to the activity's handler at the start and end of every request.
 */
package com.fenberex.app.blk.city;

import android.graphics.drawable.Drawable;

import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.io.DrawableLoader;
import com.fenberex.app.blk.io.ImageViewCallback;
import com.fenberex.app.blk.io.ResponseParser;

import library.db.DbException;
import library.http.TextResponseListener;
import library.util.LogUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileRequestCallback extends TextResponseListener {


   final ProfileFragment owner;

   ProfileRequestCallback(ProfileFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onStart() {
      owner.homeActivity.uiHandler.sendEmptyMessage(11);
   }

   @Override
   public void onSuccess(int statusCode, String response) {
      
      // errorCode is passed only to the label handler; the other cases parse the code from the
      // response again.
      String errorCode = ResponseParser.getErrorCode(response);
      LogUtil.getInstance().debug("statusCode:"+statusCode+"\n");
      LogUtil.getInstance().debug("result:"+response+"\n");
      switch(owner.requestType) {
      
      case 3:
          // When the uniqueness check succeeds, this posts the actual save, so this same callback
          // later sees requestType 101 or 103.
          if("0".equals(ResponseParser.getErrorCode(response))) {
              owner.submitProfile();
          }
          else {
        	  ToastUtil.show("这个名字太火了，已经被抢占，快赶紧想个更好的");
          }
          break;
          
      case 26:
          
          owner.onLabelListLoaded(errorCode, response);
          break;
          
      case 101:
          
          if("0".equals(ResponseParser.getErrorCode(response))) {
              ToastUtil.show("保存成功");
              try {
	              // The response's user info replaces the fragment's copy and is saved. The global
	              // copy is then reloaded from the first database row instead of being assigned
	              // directly.
	              owner.userInfo = ResponseParser.parseUserInfo(response);
	              
	              AppBaseApplication.dbManager.saveOrUpdate(owner.userInfo);
	              AppBaseApplication.userInfo = AppBaseApplication.dbManager.findFirst(UserInfoEntity.class);
	              Drawable drawable = DrawableLoader.loadDrawable(owner.userInfo.getHeadPic(), 
	                      new ImageViewCallback(owner.avatarView));
	              if(drawable != null) {
	                  owner.avatarView.setImageDrawable(drawable);
	              }
	              ((HomeActivity) owner.getActivity()).uiHandler.sendEmptyMessage(10);
              }
              catch(DbException e) {
                  LogUtil.getInstance().error(e.toString());
                  
              }
          }
          else {
              ToastUtil.show("保存失败");
          }
          break;
          
      case 103:
    	  if("0".equals(ResponseParser.getErrorCode(response))) {
	          ToastUtil.show("保存成功");
	          // Both values start empty. A JSONException stops reading, so a missing RESULT or
	          // Status leaves status empty and neither value is applied, while a missing isVoice
	          // stores an empty isVoice next to the new status.
	          String isVoice = "";
			  String status = "";
			  try {
				JSONObject json = new JSONObject(response);
				JSONObject result = json
						.getJSONObject("RESULT");
				status = result.getString("Status");
				isVoice = result.getString("isVoice");
			} catch (JSONException e) {
				e.printStackTrace();
			}
	          UserInfoEntity info = AppBaseApplication.userInfo;
	          if(!ValidationUtil.isEmpty(status)) {
					info.setStatus(status);
					info.setIsVoice(isVoice);
	          }
	          // Real name and ID card are always copied from the inputs, because this branch does
	          // not read them from the reply.
	          info.setRealName(owner.realNameInput.getText().toString());
	          info.setIdCard(owner.idCardInput.getText().toString());
	          
	          try {
	        	  AppBaseApplication.dbManager.saveOrUpdate(info);
	              // The avatar is reloaded from the fragment's userInfo head picture, which this
	              // branch does not update from the response.
	              Drawable drawable = DrawableLoader.loadDrawable(owner.userInfo.getHeadPic(), 
	                      new ImageViewCallback(owner.avatarView));
	              if(drawable != null) {
	                  owner.avatarView.setImageDrawable(drawable);
	              }
	              ((HomeActivity) owner.getActivity()).uiHandler.sendEmptyMessage(10);
          } catch(DbException e) {
               e.printStackTrace();
           }
          }
          else {
          ToastUtil.show("保存失败");
          }
  		break;
      }
   }

   @Override
   public void onFailure(int statusCode, String response, Throwable throwable) {

      // Shows the raw response text as the toast.
      ToastUtil.show(response);
   }

   @Override
   public void onFinish() {

      owner.homeActivity.uiHandler.sendEmptyMessage(12);
   }
}
