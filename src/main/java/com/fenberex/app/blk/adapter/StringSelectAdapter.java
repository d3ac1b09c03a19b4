/*
 * Lists strings as label_install_item rows, each with a check icon shown only when the string is
 * in the selected list. Both lists come from the constructor and are held by reference, so the
 * caller can change the selection and call notifyDataSetChanged to redraw. getView reuses a
 * StringViewHolder kept as each row's tag.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import library.util.ValidationUtil;

import java.util.List;

public class StringSelectAdapter extends BaseAdapter {
    private Activity activity;
    private List<String> items;
    private LayoutInflater inflater;
    private List<String> selected;

    public StringSelectAdapter(Activity activity,List<String> items,List<String> selected){
        this.items = items;
        this.selected = selected;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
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
        final StringViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new StringViewHolder();
            itemView = inflater.inflate(R.layout.label_install_item,null);
            viewHolder.label = (TextView)itemView.findViewById(R.id.label_name);
            viewHolder.checkIcon = (ImageView)itemView.findViewById(R.id.label_check);
            itemView.setTag(viewHolder);
        }else{
            itemView = convertView;
            viewHolder = (StringViewHolder)itemView.getTag();
        }
        // Visibility is set on every path because rows are recycled: an unselected row reused from
        // a selected one must hide the icon. Matching uses String equals, so a label that differs
        // in case or spacing counts as unselected.
        if(!ValidationUtil.isEmpty(selected)){
            if(selected.contains(items.get(position))){
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
            }else{
                viewHolder.checkIcon.setVisibility(View.GONE);
            }
        }else{
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        viewHolder.label.setText(items.get(position));
        return itemView;
    }
}
