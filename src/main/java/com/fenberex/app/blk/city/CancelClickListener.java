/*
 * Closes the fragment's current delete dialog without posting anything.
 */
package com.fenberex.app.blk.city;

import android.view.View;

class CancelClickListener implements View.OnClickListener {


   final AlbumListFragment owner;

   CancelClickListener(AlbumListFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View v) {

      owner.deleteDialog.dismiss();
   }
}
