/*
 * Handles clicks on the album list's add button and back button, which
 * AlbumListFragment.bindListeners binds to it, choosing by view ID: add opens CreateAlbumFragment
 * in the content frame and back returns to the previous page.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.album.photo.CreateAlbumFragment;

class AddButtonClickListener implements View.OnClickListener {


   final AlbumListFragment owner;

   AddButtonClickListener(AlbumListFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View v) {

      // Any other view ID is ignored.
      switch(v.getId()) {

      case R.id.toolbar_add_album:
         owner.showFragment(R.id.fragment_content, new CreateAlbumFragment());
         break;

      case R.id.title_back:
         owner.goBack();
         break;
      }
   }


}
