package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.bean.PhotoUpImageBucket;
import com.fenberex.app.blk.io.PhotoBucketCallback;

import java.util.List;

class AlbumBucketsCallback implements PhotoBucketCallback {
    final AlbumsActivity activity;

    AlbumBucketsCallback(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBucketsLoaded(List<PhotoUpImageBucket> buckets) {
        // BucketClickListener indexes buckets by list position, so buckets and the adapter
        // must hold the same list.
        activity.albumAdapter.setBuckets(buckets);
        activity.albumAdapter.notifyDataSetChanged();
        activity.buckets = buckets;
    }
}
