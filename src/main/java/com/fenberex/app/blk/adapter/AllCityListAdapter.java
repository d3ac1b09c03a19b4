/*
 * Builds rows of a city list with an optional letter header. getView inflates a new row or reuses
 * one, fills in the name and code, then compares the row's pinyin initial with the previous row's
 * to show or hide the header. Child views are reached through the AllCityViewHolder stored in each
 * row's tag. The cities list is kept by reference, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.AllCityInfo;

import java.util.List;

/**
 * List adapter over cities. A letter header sits above the first city of each initial, so the list
 * must be sorted so that each initial forms one run.
 */
public class AllCityListAdapter extends BaseAdapter{
    /**
     * Two view types: one for position 0 and one for every other row, matching getItemViewType.
     */
    final int viewTypeCount = 2;
    private Activity activity;
    private List<AllCityInfo> cities;
    private LayoutInflater inflater;

    public AllCityListAdapter(Activity activity,List<AllCityInfo> cities){
        this.activity = activity;
        this.cities = cities;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Returns the first character of the trimmed text in upper case, e.g. " beijing" gives "B". An
     * empty or blank string throws.
     */
    private String getInitial(String str){
        String c = str.trim().substring(0,1);
        char c2 = c.charAt(0);
        return (c2+"").toUpperCase();
    }
    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position 0 is type 1 and all others are type 0. Each type must stay below getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return position==0?1:0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View itemView;
        final AllCityViewHolder viewHolder;
        // Both view types inflate the same layout, so a recycled row of either type fits any
        // position.
        if(convertView == null){
            // Inflating with a null parent ignores the layout's own root layout parameters.
            itemView = inflater.inflate(R.layout.city_name_item2,null);
            viewHolder = new AllCityViewHolder(this);
            viewHolder.letterText = (TextView)itemView.findViewById(R.id.city_letter);
            viewHolder.cityNameText = (TextView)itemView.findViewById(R.id.name);
            viewHolder.cityCodeText = (TextView)itemView.findViewById(R.id.city_code);
            itemView.setTag(viewHolder);
        }else{
            itemView = convertView;
            viewHolder = (AllCityViewHolder)itemView.getTag();
        }
        // Name and code are set on every call, so a recycled row never keeps the previous city's
        // texts.
        viewHolder.cityNameText.setText(cities.get(position).getCityName());
        viewHolder.cityCodeText.setText(cities.get(position).getCityCode());

        // The letter header is shown only at the first city of each initial
        String letter = getInitial(cities.get(position).getPinyin());
        // Position 0 compares against a space. A trimmed initial is never a space, so the first
        // row always shows its header.
        String section = position-1>=0? getInitial(cities.get(position - 1).getPinyin()) :" ";
        // For example, "baoding" after "beijing" gives B against B and hides the header, while
        // "changsha" after "beijing" gives C against B and shows C.
        if(!section.equals(letter)){
            viewHolder.letterText.setVisibility(View.VISIBLE);
            viewHolder.letterText.setText(letter);
        }else {
            // GONE is set explicitly, because a recycled row may still show the header from its
            // last position.
            viewHolder.letterText.setVisibility(View.GONE);
        }
        return itemView;
    }

    /**
     * Must equal the number of distinct values getItemViewType returns.
     */
    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }
}
