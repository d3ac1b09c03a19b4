/*
 * Opens an album's photo page when a row of the album list is tapped, storing the chosen album's
 * ID in a static field before it switches fragments.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AllMyPhoto;
import com.fenberex.app.blk.album.photo.AlbumPhotoFragment;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {


   final AlbumListFragment owner;

   AlbumItemClickListener(AlbumListFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      
      // position indexes owner.albums, the list that onAlbumListLoaded last gave the adapter, so
      // the two must stay in step.
      AllMyPhoto myPhoto = owner.albums.get(position);
      AppBaseApplication.currentAlbumId = myPhoto.getAlbumID();

      owner.homeActivity.uiHandler.sendEmptyMessage(11);
      owner.showFragment(R.id.fragment_content, new AlbumPhotoFragment());
   }
}
