/*
 * Starts deleting an album on long press: it stores the album's ID on the fragment and opens the
 * confirm dialog for that ID.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.blk.bean.AllMyPhoto;

class AlbumItemLongClickListener implements AdapterView.OnItemLongClickListener {


   final AlbumListFragment owner;

   AlbumItemLongClickListener(AlbumListFragment owner) {
      this.owner = owner;
   }

   @Override
   public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

      AllMyPhoto album = owner.albums.get(position);
      owner.selectedAlbumId = album.getAlbumID();
      owner.showDeleteDialog(owner.activity, owner.selectedAlbumId);
      // Returning true consumes the long press, so the item click listener does not also fire.
      return true;
   }
}
