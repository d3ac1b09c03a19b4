/*
 * Toggles a tapped photo's path in the album screen's shared selectedPaths list and allows at most
 * nine selections. It then updates the title count and redraws the adapter so the grid matches the
 * list.
 */
package com.fenberex.app.blk.activity;

import android.view.View;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.OnPhotoClickListener;

import library.util.ToastUtil;

class AlbumItemClickListener implements OnPhotoClickListener {
    
	final AlbumItemActivity albumActivity;

    AlbumItemClickListener(AlbumItemActivity albumActivity) {
		this.albumActivity = albumActivity;
	}

	@Override
	public void onPhotoClick(View parentView) {
		// The text of the cell's path_name view is the selection key, so that label must hold the
		// same path string each time for contains and remove to match.
		TextView selectedTv = (TextView) parentView
				.findViewById(R.id.path_name);
		if (albumActivity.selectedPaths.contains(selectedTv.getText()
				.toString())) {
			albumActivity.selectedPaths.remove(selectedTv.getText().toString());
		} else {

			// Example: with 9 paths selected, tapping an unselected photo only shows a toast,
			// while tapping a selected one still removes it and drops the count to 8.
			if (albumActivity.selectedPaths.size() < 9) {
				albumActivity.selectedPaths.add(selectedTv.getText().toString());
			} else {
                ToastUtil.show("最多选择9张图片");
			}
		}
		albumActivity.titleView.setText("已选择" + albumActivity.selectedPaths.size()
				+ "张照片");
		albumActivity.adapter.notifyDataSetChanged();
	
	}
}
