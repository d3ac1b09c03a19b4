/*
 * Binds account entries to rows of a three-text list item, one row per entry of the list given at
 * construction, which is held by reference rather than copied. getView inflates a row only when no
 * recycled view is offered, caches its three TextViews in a ThreeTextHolder stored as the view
 * tag, and on reuse reads them back from the tag. Each row shows the entry's data value, a
 * transfer-in or transfer-out label chosen by the sign of the amount, and the amount with a status
 * word.
 */
package com.fenberex.app.blk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.AccountListInfo;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<AccountListInfo> accountList;

	public AccountListAdapter(Context context, List<AccountListInfo> accountList) {
		this.context = context;
		this.accountList = accountList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return accountList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item, so entries can't be fetched through the adapter; callers need their own
		// reference to the list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThreeTextHolder holder;
		if (convertView == null) {
			holder = new ThreeTextHolder();

			convertView = inflater.inflate(R.layout.list_item_three_text, null);
			holder.firstText = (TextView) convertView
					.findViewById(R.id.first_text);
			holder.secondText = (TextView) convertView
					.findViewById(R.id.second_text);
            holder.thirdText = (TextView) convertView.findViewById(R.id.third_text);
			convertView.setTag(holder);
		} else {
			holder = (ThreeTextHolder) convertView.getTag();
		}
		holder.firstText.setText(accountList.get(position).getData());
        // The amount string is parsed only to pick the label: "12.5" gives transfer-in, while "-3"
        // and "0" both give transfer-out because only values above zero count; a non-numeric
        // amount throws NumberFormatException.
        if (Double.parseDouble(accountList.get(position).getMoney()) > 0) {
            holder.secondText.setText("账户转入");
        }
        else {
            holder.secondText.setText("账户转出");
        }
        // Statuses 1, 2 and 3 set the third line as the amount, a newline, then the state; any
        // other status shows the amount alone.
        switch (accountList.get(position).getStatus()) {
            case 1:
                holder.thirdText.setText(new StringBuilder(accountList.get(position).getMoney().toString()).append("\n").append("处理中").toString());
                break;
            case 2:
                holder.thirdText.setText(new StringBuilder(accountList.get(position).getMoney().toString()).append("\n").append("交易失败").toString());
                break;
            case 3:
                holder.thirdText.setText(new StringBuilder(accountList.get(position).getMoney().toString()).append("\n").append("交易成功").toString());
                break;
            default:
                holder.thirdText.setText(accountList.get(position).getMoney());
                break;
        }

		return convertView;
	}

}
