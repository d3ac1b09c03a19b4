/*
 * Shows the help detail page. createView inflates its layout, sets the title and wires the back
 * icon to a HelpDetailClickListener; it loads no data.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

public class HelpDetailFragment extends PageFragment {

	// 返回按钮
	private ImageView backIcon;
	// 标题栏
	private TextView titleView;

	/**
	 * Made once per fragment and shared by every view this fragment inflates.
	 */
	private View.OnClickListener clickListener=new HelpDetailClickListener(HelpDetailFragment.this);
	
	// 顶部标题栏
	private void initTitleBar(final View rootView) {
		backIcon = (ImageView) rootView.findViewById(R.id.detail_title_back);
		titleView = (TextView) rootView.findViewById(R.id.detail_title);
		titleView.setText("帮助");
	}

	private void bindListeners() {
		backIcon.setOnClickListener(clickListener);
	}

	@Override
	protected View createView() {
		final View rootView = LayoutInflater.from(context).inflate(
				R.layout.fragment_help_detail, null);

		initTitleBar(rootView);
		bindListeners();
		return rootView;
	}

	@Override
	protected LoadResult getLoadResult() {
		// Always reports success, since the page has nothing to load.
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
