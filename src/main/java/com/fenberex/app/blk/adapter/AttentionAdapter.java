/*
 * Lists AttentionRoadInfo items in attention_item rows that show the road name, road ID and
 * attention ID. Each bind attaches an AttentionClickListener to the row's icon. A tap then passes
 * the whole row to the OnAttentionClickListener given to the constructor, which
 * AttentionClickListener reads through the package-visible listener field.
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
import com.fenberex.app.blk.bean.AttentionRoadInfo;
import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter extends BaseAdapter {
    private Activity activity;
    private List<AttentionRoadInfo> attentions;
    private LayoutInflater inflater;
    /**
     * Package-visible so AttentionClickListener can read it at click time.
     */
    OnAttentionClickListener listener;

    public AttentionAdapter(Activity activity,OnAttentionClickListener listener){
        this.activity = activity;
        attentions = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    public void addAttentions(List<AttentionRoadInfo> attentions){
        // Existing items are dropped before the new ones are added
        if(!ValidationUtil.isEmpty(this.attentions)){
            this.attentions = new ArrayList<>();
        }
        // addAll copies the elements into the adapter's own list, so later changes to the caller's
        // list don't show here.
        this.attentions.addAll(attentions);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return attentions.size();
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
        final AttentionViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new AttentionViewHolder();
            itemView = inflater.inflate(R.layout.attention_item,null);
            viewHolder.icon = (ImageView)itemView.findViewById(R.id.attention_icon);
            viewHolder.nameText = (TextView)itemView.findViewById(R.id.road_name);
            viewHolder.roadIdText = (TextView)itemView.findViewById(R.id.road_id);
            viewHolder.attentionIdText = (TextView)itemView.findViewById(R.id.attention_id);
            itemView.setTag(viewHolder);
        }else{
            itemView = convertView;
            viewHolder = (AttentionViewHolder)itemView.getTag();
        }
        // The holder is the row's tag, so whoever receives the row can read the IDs written here.
        viewHolder.nameText.setText(attentions.get(position).getRoadName());
        viewHolder.roadIdText.setText(attentions.get(position).getRoadID());
        viewHolder.attentionIdText.setText(attentions.get(position).getAttentionRoadID());
        // A fresh listener is attached on every bind, so a recycled row always reports itself with
        // the IDs just written. The listener receives the row, not the tapped icon.
        viewHolder.icon.setOnClickListener(new AttentionClickListener(this,itemView));

        return itemView;
    }
}
