/*
 * Confirms a delete: it posts the delete request for the album ID captured when the dialog was
 * built, then closes the dialog.
 */
package com.fenberex.app.blk.city;

import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {


   final AlbumListFragment owner;
   private final String albumId;

   DeleteConfirmClickListener(AlbumListFragment owner, String albumId) {
      this.owner = owner;
      this.albumId = albumId;
   }

   @Override
   public void onClick(View v) {

      owner.deleteCategory(albumId);
      owner.deleteDialog.dismiss();
   }
}
