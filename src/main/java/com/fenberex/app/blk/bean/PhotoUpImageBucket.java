/*
 * Groups a list of image items under a bucket name, along with a count. The fields are public as
 * well as reachable through getters and setters.
 */
package com.fenberex.app.blk.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoUpImageBucket implements Serializable {

	/**
	 * Starts at 0 and is never derived from imageList, so it must be set separately.
	 */
	public int					count				= 0;
	public String				bucketName;
	public List<PhotoUpImageItem>	imageList;

	public String getBucketName() {
		return this.bucketName;
	}

	public int getCount() {
		return this.count;
	}

	public List<PhotoUpImageItem> getImageList() {
		return this.imageList;
	}

	public void setBucketName(final String bucketName) {
		this.bucketName = bucketName;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	public void setImageList(final List<PhotoUpImageItem> imageList) {
		this.imageList = imageList;
	}

}
