/*
 * Presents PhotoUpImageBucket groups as bucket_grid_item cells, each showing its bucket's first
 * image as a thumbnail, the image count and the bucket name. The constructor initialises the
 * shared ImageLoader singleton and builds display options, which getView passes with every load.
 */
package com.fenberex.app.blk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.PhotoUpImageBucket;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

public class PhotoBucketAdapter extends BaseAdapter{
    private String tag = PhotoBucketAdapter.class.getSimpleName();
    private List<PhotoUpImageBucket> buckets;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private LayoutInflater inflater;
    private DisplayImageOptions displayOptions;

    /**
     * Holds the caller's list directly and doesn't call notifyDataSetChanged, so a visible grid
     * keeps showing the old data until the caller calls it.
     */
    public void setBuckets(List<PhotoUpImageBucket> buckets) {
        this.buckets = buckets;
    }

    public PhotoBucketAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        buckets = new ArrayList<>();
        // Same loader settings as AlbumAdapter apart from the default display options: priority 3
        // worker threads, newest request first, MD5-named disk files and memory copies capped at
        // 96 by 120 pixels.
        imageLoader.init(new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY-2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCacheExtraOptions(96,120).build());
        // icon_default shows while loading, for an empty URI and on failure, so a recycled cell
        // doesn't keep the previous bucket's thumbnail while its new one loads.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon_default )
                .showImageForEmptyUri(R.drawable.icon_default )
                .showImageOnFail(R.drawable.icon_default )
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BucketViewHolder  viewHolder ;
        if (convertView == null) {
            viewHolder = new BucketViewHolder(this);
            // Inflating against the parent with attachToRoot false gives the cell layout
            // parameters from the grid without adding it to the grid.
            convertView = inflater.inflate(R.layout.bucket_grid_item, parent, false);
            viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.bucket_cover);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.bucket_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BucketViewHolder) convertView.getTag();
        }
        // Concatenating with an empty string turns the int count into text; passing the int itself
        // to setText would be read as a string resource ID.
        viewHolder.countText.setText(""+buckets.get(position).getCount());
        viewHolder.nameText.setText(buckets.get(position).getBucketName());
        imageLoader.displayImage("file://"+buckets.get(position).getImageList().get(0).getImagePath(),viewHolder.thumbnail,displayOptions);
        return convertView;
    }
}
