/*
 * Receives every response to AlbumListFragment's requests. It shows the activity's loading dialog
 * for the length of each request and routes successful responses by the fragment's current
 * requestType: 17 to onAlbumListLoaded and 19 to onAlbumDeleted.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;

class AlbumRequestCallback extends TextResponseListener {


   final AlbumListFragment owner;

   AlbumRequestCallback(AlbumListFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onStart() {

      // Depends on homeActivity, which the fragment assigns in loadData.
      owner.homeActivity.showLoadingDialog();
   }

   @Override
   public void onSuccess(int statusCode, String response) {
      
      String code = ResponseParser.getErrorCode(response);
      switch(owner.requestType) {
      
      case 17:
         owner.onAlbumListLoaded(code, response);
         break;
         
      case 19:
         owner.onAlbumDeleted(code, response);
         break;
      }
   }

   @Override
   public void onFailure(int statusCode, String response, Throwable throwable) {

     
   }

   @Override
   public void onFinish() {

      owner.homeActivity.dismissLoadingDialog();
   }
}
