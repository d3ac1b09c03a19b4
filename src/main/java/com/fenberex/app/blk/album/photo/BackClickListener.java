/*
 * Returns from the photo-delete page when its back button is tapped.
 */
package com.fenberex.app.blk.album.photo;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener{
	
	final AlbumDeleteFragment owner;
	BackClickListener(AlbumDeleteFragment owner){
		super();
		this.owner = owner;
	}
		@Override
		public void onClick(View v) {
			owner.goBack();
		}
		
	}
