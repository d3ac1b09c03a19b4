/*
 * Receives the image buckets on the main thread when PhotoBucketLoader finishes.
 */
package com.fenberex.app.blk.io;

import com.fenberex.app.blk.bean.PhotoUpImageBucket;

import java.util.List;

public interface PhotoBucketCallback {

	public void onBucketsLoaded(List<PhotoUpImageBucket> buckets);
}
