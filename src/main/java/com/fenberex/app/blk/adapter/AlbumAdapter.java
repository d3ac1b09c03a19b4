/*
 * Feeds a list of AllMyPhoto albums to an AdapterView, one inflated album_item row per album
 * showing a cover, the album name and a photo count. The constructor builds display options and
 * initialises the shared ImageLoader singleton with them as its defaults, and getView later loads
 * each cover through that loader. setAlbums swaps in a new list and redraws, and rows are recycled
 * through an AlbumViewHolder kept as each view's tag.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.AllMyPhoto;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {
    private Activity activity;
    private List<AllMyPhoto> albums;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Keeps the caller's list object itself, not a copy, so later edits to that list show up after
     * the next notifyDataSetChanged.
     */
    public void setAlbums(List<AllMyPhoto> albums) {
        if(ValidationUtil.isEmpty(this.albums)){
            this.albums = new ArrayList<>();
        }
        this.albums = albums;
        notifyDataSetChanged();
    }

    public AlbumAdapter(Activity activity){
        this.activity = activity;
        albums = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
        imageLoader = ImageLoader.getInstance();
        // RGB_565 stores two bytes per pixel instead of four, and IN_SAMPLE_INT lets the loader
        // decode a bitmap downsampled by a whole-number factor, which keeps memory low for many
        // covers; failed loads show photo_error.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.photo_error)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        // Worker threads run at priority 3 (NORM_PRIORITY 5 minus 2), below the UI thread. LIFO
        // serves the newest request first, so rows just scrolled into view load before rows
        // already gone. Disk files are named by the MD5 of the URI, and memory copies are capped
        // at 96 by 120 pixels with one size per image.
        imageLoader.init(new ImageLoaderConfiguration.Builder(activity)
                .defaultDisplayImageOptions(displayOptions)
                .threadPriority(Thread.NORM_PRIORITY-2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCacheExtraOptions(96,120).build());
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new AlbumViewHolder();
            convertView = inflater.inflate(R.layout.album_item,null);
            viewHolder.cover = (ImageView)convertView.findViewById(R.id.item_cover);
            viewHolder.nameText = (TextView)convertView.findViewById(R.id.item_name);
            viewHolder.countText = (TextView)convertView.findViewById(R.id.item_count);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (AlbumViewHolder)convertView.getTag();
        }
        // Albums with no photos get the default cover. Otherwise the first photo's image is
        // loaded, and since no options are passed here, the loader's configured defaults apply.
        if(ValidationUtil.isEmpty(albums.get(position).getAlbumList())){
            viewHolder.cover.setImageResource(R.drawable.album_default);
        }else{
            imageLoader.displayImage(albums.get(position).getAlbumList().get(0).getPhotoImg().toString(),viewHolder.cover);
        }
        viewHolder.nameText.setText(albums.get(position).getAlbumName());
        // A null photo count shows as 0 with the 张 suffix, instead of the text null that string
        // concatenation would produce.
        if(albums.get(position).getPhotoNum() == null){
            viewHolder.countText.setText("0张");
        }else{
            viewHolder.countText.setText(albums.get(position).getPhotoNum()+"张");
        }

        return convertView;
    }
}
