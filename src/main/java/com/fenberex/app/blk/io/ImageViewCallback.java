/*
 * A LoadCallback that shows the loaded drawable in an ImageView, or the bundled placeholder when
 * the drawable is null. Start and end events are ignored, and a null ImageView makes it do
 * nothing.
 */
package com.fenberex.app.blk.io;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenberex.app.blk.R;

public class ImageViewCallback implements LoadCallback {

	private ImageView imageView;
	
	public ImageViewCallback(ImageView imageView){
		this.imageView = imageView;
		
	}
	
	@Override
	public void onLoadStart() {
		
		
	}
	
	
	@Override
	public void onLoadEnd() {
		
		
	}
	
	@Override
	public void onLoaded(Drawable drawable) {
		if(imageView != null){
			// Fall back to the bundled placeholder when loading failed.
			if(drawable == null){
				drawable = imageView.getResources().getDrawable(R.drawable.ad_test);
			}

			imageView.setImageDrawable(drawable);
		}
		
	}

}
