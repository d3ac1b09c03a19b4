/*
 * Reads every image row from the external media store, newest modified first, and groups the rows
 * into PhotoUpImageBucket objects keyed by bucket id. Each bucket holds its display name, a count
 * and its PhotoUpImageItem list. Callers get an instance from create(), call setContext and
 * setCallback, and then execute the task with a Boolean reload flag. The query runs in
 * doInBackground and the list reaches the callback in onPostExecute. getBuckets can also be called
 * directly, and it skips the query once a load has finished if reload is false.
 */
package com.fenberex.app.blk.io;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.fenberex.app.blk.bean.PhotoUpImageBucket;
import com.fenberex.app.blk.bean.PhotoUpImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoBucketLoader extends AsyncTask<Object, Object, Object>{
	
	final String tag=getClass().getSimpleName();
	private PhotoBucketCallback callback;
	Context context;
	ContentResolver resolver;
	
	HashMap<String, String> thumbnailPaths = new HashMap<String, String>();
	List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
	/**
	 * Keyed by bucket id and kept between calls, so a second getBuckets without reload returns the
	 * same bucket objects.
	 */
	HashMap<String, PhotoUpImageBucket> buckets = new HashMap<String, PhotoUpImageBucket>();
	
	boolean loaded = false;
	
	private PhotoBucketLoader(){}
	
	public static PhotoBucketLoader create(){
		return new PhotoBucketLoader();
	}
	
	/**
	 * Maps each thumbnail's image id, as a decimal string, to its file path; an empty cursor adds
	 * nothing.
	 */
	private void readThumbnails(Cursor cursor) {
		if (cursor.moveToFirst()) {
			int imageIdCol = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
			int dataCol = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
			do {
				int imageId = cursor.getInt(imageIdCol);
				String data = cursor.getString(dataCol);
				thumbnailPaths.put(""+imageId, data);
			} while (cursor.moveToNext());
		}
	}
	
	private void queryThumbnails() {
		String[] projection = { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA };
		Cursor cursor = MediaStore.Images.Thumbnails.queryMiniThumbnails(resolver, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, MediaStore.Images.Thumbnails.MINI_KIND, projection);
		readThumbnails(cursor);
		cursor.close();
	}
	
	public List<PhotoUpImageBucket> getBuckets(boolean reload){
		// Equivalent to reload || !loaded.
		if(reload || (!reload && !loaded)){
			loadBuckets();
		}
		// Copies the values into a new list. HashMap iteration gives the buckets no set order, but
		// the images inside each bucket keep the query's date order.
		List<PhotoUpImageBucket> list = new ArrayList<PhotoUpImageBucket>();
		for(Map.Entry<String, PhotoUpImageBucket> entry : buckets.entrySet()){
			list.add(entry.getValue());
		}
		return list;
	}
	
	public void setContext(Context context){
		// Only the first context is kept and later calls do nothing, so the resolver stays bound
		// to it; this must be called before loading, because loadBuckets queries through resolver.
		if(this.context == null){
			this.context = context;
			this.resolver = this.context.getContentResolver();
		}
	}
	
	public void setCallback(PhotoBucketCallback callback){
		this.callback = callback;
	}
	
	void loadBuckets(){
		queryThumbnails();
		
		String[] projection = { MediaStore.Images.ImageColumns._ID,
				MediaStore.Images.ImageColumns.BUCKET_ID,
				MediaStore.Images.ImageColumns.PICASA_ID, MediaStore.Images.ImageColumns.DATA,
				MediaStore.Images.ImageColumns.DISPLAY_NAME,
				MediaStore.Images.ImageColumns.TITLE,
				MediaStore.Images.ImageColumns.SIZE,
				MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME };
		
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified desc");
		
		if (cursor.moveToFirst()) {
			int photoIDIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
			int photoPathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
			int bucketDisplayNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			int bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
			
			do {
				// Skip files whose base name is blank.
				String filePath = cursor.getString(photoPathIndex);
				// Removes the directory, the last extension and all spaces: "/DCIM/IMG 1.jpg"
				// gives "IMG1" and is kept, while "/DCIM/ .jpg" gives "" and is skipped.
				String name = filePath.substring(filePath.lastIndexOf("/") + 1).replaceFirst("\\.[^.]*$", "").replaceAll(" ", "");
				if (name.length() > 0) {
					String iid = cursor.getString(photoIDIndex);
					String path = cursor.getString(photoPathIndex);
					String bucketName = cursor.getString(bucketDisplayNameIndex);
					String bucketId = cursor.getString(bucketIdIndex);
					PhotoUpImageBucket bucket = buckets.get(bucketId);
					// The first image of a bucket creates it and takes the bucket name from that
					// row; later rows only increase count and append an item.
					if (bucket == null) {
						bucket = new PhotoUpImageBucket();
						buckets.put(bucketId, bucket);
						bucket.imageList = new ArrayList<PhotoUpImageItem>();
						bucket.bucketName = bucketName;
					}
					bucket.count++;
					PhotoUpImageItem imageItem = new PhotoUpImageItem();
					imageItem.setImageId(iid);
					imageItem.setImagePath(path);
					bucket.imageList.add(imageItem);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		// Set only after the whole cursor has been read, so a query that throws leaves loaded
		// false and the next getBuckets tries again.
		loaded = true;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// params[0] must be a Boolean; a missing or null value throws here.
		boolean reload = (Boolean)params[0];
		return getBuckets(reload);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Runs on the main thread; setCallback must have been called before the task finishes.
		callback.onBucketsLoaded((List<PhotoUpImageBucket>)result);
	}
	
}
