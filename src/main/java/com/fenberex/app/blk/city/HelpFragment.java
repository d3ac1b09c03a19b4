/*
 * Shows the help menu with four items and a back icon. createView inflates the layout, finds the
 * items, and binds all of them to one HelpClickListener. That listener chooses the action by view
 * ID, so the layout IDs here must match the cases it handles.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

/**
 * 帮助
 */
public class HelpFragment extends PageFragment {

	// 顶部栏按钮
	private ImageView backIcon;
	// 标题栏
	private TextView titleView;
	// 帮助项
	private FrameLayout helpItem;
	// 关于项
	private FrameLayout aboutItem;
	// 意见反馈项
	private FrameLayout feedbackItem;
	// 申述项
	private FrameLayout appealItem;

	/**
	 * One listener for the back icon and all four items, which it tells apart by view ID.
	 */
	private View.OnClickListener itemClickListener=new HelpClickListener(HelpFragment.this);

	// 初始化帮助项列表
	private void initItems(final View rootView) {
		helpItem = (FrameLayout) rootView.findViewById(R.id.rl_help_item);
		aboutItem = (FrameLayout) rootView.findViewById(R.id.rl_about_item);
		feedbackItem = (FrameLayout) rootView
				.findViewById(R.id.rl_feedback_item);
		appealItem = (FrameLayout) rootView.findViewById(R.id.rl_appeal_item);
	}

	// 标题栏初始化
	private void initTitleBar(final View rootView) {
		backIcon = (ImageView) rootView.findViewById(R.id.detail_title_back);
		titleView = (TextView) rootView.findViewById(R.id.detail_title);

		titleView.setText("帮助");
	}

	private void bindListeners() {
		// Must run after initItems and initTitleBar, because it uses the views they find.
		backIcon.setOnClickListener(itemClickListener);
		helpItem.setOnClickListener(itemClickListener);
		aboutItem.setOnClickListener(itemClickListener);
		feedbackItem.setOnClickListener(itemClickListener);
		appealItem.setOnClickListener(itemClickListener);
	}

	@Override
	protected View createView() {
		final View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_help,
				null);
		initTitleBar(rootView);
		initItems(rootView);
		bindListeners();
		return rootView;
	}

	@Override
	protected LoadResult getLoadResult() {
		// Always reports success, since the menu loads nothing.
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
