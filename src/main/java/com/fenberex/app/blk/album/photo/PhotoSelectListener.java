/*
 * Adds or removes the tapped photo's ID in the delete page's selection. It then updates the title
 * to "selected/total" and redraws the grid.
 */
package com.fenberex.app.blk.album.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.PhotoClickCallback;

class PhotoSelectListener implements PhotoClickCallback{
	final AlbumDeleteFragment owner;
	PhotoSelectListener(AlbumDeleteFragment owner){
		super();
		this.owner = owner;
	}
		@Override
		public void onItemClick(View view) {
			ImageView check = (ImageView) view.findViewById(R.id.selectedMarkView);
			// The item's detail ID is read from the text of its title view.
			TextView id = (TextView) view.findViewById(R.id.titleView);
			if(owner.selectedDetailIds==null){
				owner.selectedDetailIds.add(id.getText().toString());
			}else{
				// Toggles: a tap on an already selected ID removes it, and a second tap adds it
				// back.
				if(owner.selectedDetailIds.contains(id.getText().toString())){
					owner.selectedDetailIds.remove(id.getText().toString());
				}else{
					owner.selectedDetailIds.add(id.getText().toString());
				}
			}
			if(owner.selectedDetailIds.size()>0){
				// For example, 3 of 12 photos selected shows "3/12"; with none selected the plain
				// title comes back.
				owner.titleView.setText(owner.selectedDetailIds.size()+"/"+owner.photos.size());
			}else{
				owner.titleView.setText("个人相册");
			}
			owner.adapter.notifyDataSetChanged();
		}
	}
