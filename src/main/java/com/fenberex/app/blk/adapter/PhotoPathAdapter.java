/*
 * Shows a grid of local image paths, each cell with a thumbnail, its path text and a check mark
 * for paths present in the selected list. Both lists are held by reference from the constructor,
 * so the caller can change the selection and call notifyDataSetChanged to redraw the marks. The
 * shared ImageLoader is used without being initialised here, relying on an earlier init such as
 * the one in AlbumAdapter or PhotoBucketAdapter. Taps go through ItemClickListener to the
 * OnPhotoClickListener.
 */
package com.fenberex.app.blk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class PhotoPathAdapter extends BaseAdapter{
    private List<String> paths;
    private List<String> selected;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;
    private DisplayImageOptions displayOptions;
    /**
     * Package-visible so ItemClickListener can reach it.
     */
    OnPhotoClickListener listener;

    public PhotoPathAdapter(List<String> paths,Context context,List<String> selected,OnPhotoClickListener listener){
        this.paths = paths;
        this.listener = listener;
        this.selected = selected;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        // ARGB_8888 keeps four bytes per pixel and full color quality, unlike the RGB_565 used by
        // the other adapters here.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.icon_default)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View itemView;
        final PhotoPathViewHolder viewHolder;
        if(convertView == null){
            itemView = inflater.inflate(R.layout.photo_grid_item3,parent,false);
            viewHolder = new PhotoPathViewHolder(this);
            viewHolder.thumbnail = (ImageView)itemView.findViewById(R.id.thumbnail);
            viewHolder.checkMark = (ImageView)itemView.findViewById(R.id.check_mark);
            viewHolder.caption = (TextView)itemView.findViewById(R.id.caption);
            viewHolder.pathText = (TextView)itemView.findViewById(R.id.path_name);
            itemView.setTag(viewHolder);
        }else {
            itemView = convertView;
            viewHolder = (PhotoPathViewHolder)convertView.getTag();
        }
        if(paths != null){
            imageLoader.displayImage("file://"+paths.get(position),viewHolder.thumbnail,displayOptions);
            viewHolder.pathText.setText(paths.get(position));
            if(selected != null){
                // Selected photos are dimmed and show the check mark
                if(selected.contains(paths.get(position))){
                    viewHolder.checkMark.setVisibility(View.VISIBLE);
                    viewHolder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
                }else{
                    viewHolder.checkMark.setVisibility(View.GONE);
                    viewHolder.thumbnail.setColorFilter(null);
                }
            }
            // The listener receives the whole cell, not the thumbnail, with its path available
            // through the tagged holder.
            viewHolder.thumbnail.setOnClickListener(new ItemClickListener(this,itemView));
        }
        return itemView;
    }
}
