/*
 * Starts the delete request for the selected photos when the delete label is tapped.
 */
package com.fenberex.app.blk.album.photo;

import android.view.View;

class DeleteClickListener implements android.view.View.OnClickListener{
	final AlbumDeleteFragment owner;
	DeleteClickListener(AlbumDeleteFragment owner){
		super();
		this.owner = owner;
	}
		@Override
		public void onClick(View v) {
			owner.deleteSelected();
		}
		
	}
