/*
 * Toggles between selecting every loaded photo and clearing them on the delete page, then updates
 * the title count and the grid.
 */
package com.fenberex.app.blk.album.photo;

import android.view.View;

import com.fenberex.app.blk.bean.PhotoInfo;

import library.util.ValidationUtil;

class SelectAllClickListener implements android.view.View.OnClickListener{
	final AlbumDeleteFragment owner;
	SelectAllClickListener(AlbumDeleteFragment owner){
		super();
		this.owner = owner;
	}
		@Override
		public void onClick(View v) {
			// Selecting all first clears the list, so no ID appears twice; for example, 2 picked
			// by hand out of 12 becomes exactly 12.
			if(!owner.selectAllMode){
				//点击了全选
				owner.selectedDetailIds.clear();
				
				for (PhotoInfo detail : owner.photos) {
					owner.selectedDetailIds.add(detail.getDetailID());
				}
				owner.selectAllMode=true;
			}else{
				//点击了全不选
				for (PhotoInfo detail : owner.photos) {
					// Removes each loaded photo's ID; any other IDs in the list would stay.
					owner.selectedDetailIds.remove(detail.getDetailID());
				}
				owner.selectAllMode=false;
			}
			//更新标题栏显示的信息
			if(ValidationUtil.isEmpty(owner.selectedDetailIds)){
				owner.titleView.setText("个人相册");
			}else{
				owner.titleView.setText(owner.selectedDetailIds.size()+"/"+owner.photos.size());
			}
			owner.adapter.notifyDataSetChanged();
		}
		
	}
