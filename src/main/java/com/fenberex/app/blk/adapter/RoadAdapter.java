/*
 * Lists AllRoadInfo roads in find_road_item rows and marks those that also appear in the
 * attentionRoads list passed to the constructor. A road counts as matched when both its name and
 * its road ID equal those of an attention entry. Matched rows show the add icon and carry that
 * entry's attention ID, and tapping the icon sends the whole row through RoadClickListener to the
 * OnRoadClickListener.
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
import com.fenberex.app.blk.bean.AllRoadInfo;
import com.fenberex.app.blk.bean.AttentionRoadInfo;
import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class RoadAdapter extends BaseAdapter {
    private Activity activity;
    private List<AllRoadInfo> roads;
    private LayoutInflater inflater;
    OnRoadClickListener listener;
    /**
     * Held by reference, so changes the caller makes to it appear after the next
     * notifyDataSetChanged.
     */
    private List<AttentionRoadInfo> attentionRoads;

    public RoadAdapter(Activity activity,List<AttentionRoadInfo> attentionRoads,OnRoadClickListener listener){
        this.activity = activity;
        roads = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
        this.attentionRoads = attentionRoads;
        this.listener = listener;
    }

    /**
     * Appends the new roads to the adapter's own list rather than replacing it.
     */
    public void addRoads(List<AllRoadInfo> roads){
        if(ValidationUtil.isEmpty(this.roads)){
            this.roads = new ArrayList<>();
        }
        this.roads.addAll(roads);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return roads.size();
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
        final RoadAttentionViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new RoadAttentionViewHolder();
            itemView = inflater.inflate(R.layout.find_road_item,null);
            viewHolder.nameText = (TextView)itemView.findViewById(R.id.road_name);
            viewHolder.roadIdText = (TextView)itemView.findViewById(R.id.road_id);
            viewHolder.attentionIdText = (TextView)itemView.findViewById(R.id.attention_id);
            viewHolder.attentionIcon = (ImageView)itemView.findViewById(R.id.road_attention);
            itemView.setTag(viewHolder);
        }else{
            itemView = convertView;
            viewHolder = (RoadAttentionViewHolder)itemView.getTag();
        }
        viewHolder.nameText.setText(roads.get(position).getRoadName());
        viewHolder.roadIdText.setText(roads.get(position).getRoadID());

        // Icon and attention ID are reset on every bind before matching, because a recycled row
        // may still show a previous road's match.
        viewHolder.attentionIcon.setImageResource(R.drawable.attention);
        viewHolder.attentionIdText.setText("");
        // Roads already followed get the other icon and their attention id
        for(AttentionRoadInfo attention : attentionRoads){
            if(attention.getRoadName().equals(roads.get(position).getRoadName())&&
                    attention.getRoadID().equals(roads.get(position).getRoadID())){
                viewHolder.attentionIcon.setImageResource(R.drawable.add);
                viewHolder.attentionIdText.setText(attention.getAttentionRoadID());
            }
        }
        // The row handed to the listener holds the road ID and, for a matched road, the attention
        // ID in its text views.
        viewHolder.attentionIcon.setOnClickListener(new RoadClickListener(this,itemView));
        return itemView;
    }
}
