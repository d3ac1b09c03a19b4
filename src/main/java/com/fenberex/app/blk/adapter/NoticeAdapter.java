/*
 * Shows HistoryNoticeInfo entries as notice_item rows that hold just the content text. addNotices
 * appends batches to the adapter's own list and redraws. getView fills a NoticeViewHolder kept as
 * each row's tag, so recycled rows skip the findViewById lookup.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.HistoryNoticeInfo;
import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    private Activity activity;
    private List<HistoryNoticeInfo> notices;
    private LayoutInflater inflater;

    public NoticeAdapter(Activity activity){
        this.activity = activity;
        notices = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Appends rather than replaces, so repeated calls grow the list: a batch of 10 after a batch
     * of 20 gives 30 rows. Elements are copied in with addAll, so the caller's list itself isn't
     * kept.
     */
    public void addNotices(List<HistoryNoticeInfo> notices){
        if(ValidationUtil.isEmpty(this.notices)){
            this.notices = new ArrayList<>();
        }
        this.notices.addAll(notices);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notices.size();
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
        final View inflaterView;
        final NoticeViewHolder noticeHolder;
        if(convertView == null){
            noticeHolder = new NoticeViewHolder();
            inflaterView = inflater.inflate(R.layout.notice_item,null);
            noticeHolder.contentText = (TextView)inflaterView.findViewById(R.id.notice_info);
            inflaterView.setTag(noticeHolder);
        }else{
            inflaterView = convertView;
            noticeHolder = (NoticeViewHolder)inflaterView.getTag();
        }
        noticeHolder.contentText.setText(notices.get(position).getContent());

        return inflaterView;
    }
}
