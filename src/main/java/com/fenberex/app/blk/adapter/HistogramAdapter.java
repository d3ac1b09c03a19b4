/*
 * Draws each FansAddData entry as a HistogramView bar whose length is that entry's number divided
 * by the largest number in the list. The constructor scans the data once through computeMaxValue,
 * and getView uses that maximum to scale every bar. The first row's bar gets a different color
 * from the rest.
 */
package com.fenberex.app.blk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.FansAddData;
import com.fenberex.app.blk.widget.HistogramView;

import java.util.List;

public class HistogramAdapter extends BaseAdapter {
    private List<FansAddData> data;
    private Context context;
    /**
     * Starts at 0 and only ever grows, because computeMaxValue never lowers it. It holds the
     * largest number seen across all calls.
     */
    private double maxValue = 0;

    public HistogramAdapter(Context context,List<FansAddData> data) {
        this.context = context;
        this.data = data;
        computeMaxValue();
    }

    public void computeMaxValue(){
        if (data != null){
            for (FansAddData e : data){
                // getNum is parsed as a number; Double.parseDouble throws NumberFormatException
                // for text that isn't one.
                double cur = Double.parseDouble(e.getNum());
                if (cur > maxValue)
                    maxValue = cur;
            }
        }
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FansAddData item = data.get(position);
        final FansHistogramViewHolder viewHolder;
        View view;

            if (convertView == null) {
                viewHolder = new FansHistogramViewHolder(this);
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.air_index_item, null);

                viewHolder.histogram = (HistogramView) view.findViewById(R.id.hv);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (FansHistogramViewHolder) view.getTag();
            }

        viewHolder.histogram.setText(item.getData(), item.getNum());
        viewHolder.histogram.setTextColor(Color.WHITE);

        viewHolder.histogram.setAnim(false);
        // Example: with numbers 3, 6 and 12 the maximum is 12, so the bars get progress 0.25, 0.5
        // and 1.0.
        double cur = Double.parseDouble(item.getNum());
        viewHolder.histogram.setProgress(cur / maxValue);
        viewHolder.histogram.setTextSize(50);

        // Position 0 gets its own bar color, and every other row gets the same second color.
        if (position == 0) {
            viewHolder.histogram.setRateBackgroundColor("#FF4500");
        } else
            viewHolder.histogram.setRateBackgroundColor("#808080");

        viewHolder.histogram.setOrientation(0);
        return view;
    }
}
