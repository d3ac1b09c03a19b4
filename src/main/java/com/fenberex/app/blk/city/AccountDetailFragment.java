/*
 * Shows a paged list of capital-detail records for the logged-in account. createView inflates the
 * layout, hides the host activity's bottom tab and player panel, wires up the title, list,
 * pull-to-refresh layout and back button, then posts the first-page request with requestCallback
 * as its callback. onDetailLoaded takes an error code and a response body and merges the parsed
 * records into the accounts list that detailAdapter displays. onDestroyView makes the two host
 * panels visible again.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.AccountListAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AccountListInfo;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;
import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;

import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailFragment extends PageFragment {

	private ImageView backButton;

	private TextView titleText;

	private ListView detailList;

	private AccountListAdapter detailAdapter;

	boolean refreshing;

	HomeActivity homeActivity;

	PullToRefreshLayout refreshLayout;

	List<AccountListInfo> accountList;

	int requestType = -1; // 请求类型，根据不同的接口设置

	/**
	 * Backing list handed to detailAdapter in initViews; it is cleared and appended to in place so
	 * the adapter keeps drawing the same list object.
	 */
	private List<AccountListInfo> accounts = new ArrayList<AccountListInfo>();

	/**
	 * 1-based page number sent as currentPage; page 1 is treated as a fresh load that clears
	 * existing rows.
	 */
	int page = 1;

	/**
	 * Records asked for per request, sent as the size field.
	 */
	int pageSize = 20;

	private View.OnClickListener backClickListener = new AccountDetailBackClickListener(this);

	/** 网络请求回调句柄 */
	private TextResponseListener requestCallback = new AccountDetailCallback(this);

	private void initViews(View view) {
		detailList = (ListView) view.findViewById(R.id.lv_album);
		detailAdapter = new AccountListAdapter(context, accounts);
		detailList.setAdapter(detailAdapter);
		homeActivity = (HomeActivity) getActivity();
	}

	/**
	 * Sends accountID, size and currentPage as parallel name/value arrays, so both arrays must
	 * keep the same length and order; for example page "1" with pageSize 20 sends currentPage=1
	 * and size=20. requestType is set to 10 before posting.
	 */
	void loadDetail(String page) {
		String[] fieldNames = new String[] { "accountID", "size", "currentPage" };
		String[] fieldValues = new String[] { AppBaseApplication.userInfo.getAccountID(), String.valueOf(pageSize), page };
		requestType = 10;
		UploadHelper.post("http://api.example/myWallet/capitalDetail", fieldNames, fieldValues, requestCallback);
	}

	/**
	 * Error code "0" means success. On success an empty page 1 shows the no-records toast and
	 * leaves the list alone; any other result clears the list when page is 1, appends the parsed
	 * rows and tells the adapter to redraw. On other codes, a running pull-to-refresh is finished
	 * on both the refresh and load-more indicators with state 1, and the flag is reset before the
	 * failure toast.
	 */
	void onDetailLoaded(final String errorCode, final String response) {
		if ("0".equals(errorCode)) {
			accountList = new ArrayList<AccountListInfo>();
			accountList = ResponseParser.parseAccountList(response);
			// An empty result on a later page goes to the else branch and appends nothing, so the
			// rows already shown stay.
			if (ValidationUtil.isEmpty(accountList) && page == 1) {
				ToastUtil.show("亲爱哒，你还没有任何提现记录哦");
			} else {
				if (accounts == null) {
					accounts = new ArrayList<AccountListInfo>();
				}
				if (page == 1) accounts.clear(); // 下拉刷新重新加载第一页
				accounts.addAll(accountList);
				detailAdapter.notifyDataSetChanged();
			}
		} else {
			if (refreshing) {
				refreshLayout.refreshFinish(1);
				refreshLayout.loadmoreFinish(1);
				refreshing = false;
			}
			ToastUtil.show("获取数据失败");
		}
	}

	private void initTitle(View view) {
		backButton = (ImageView) view.findViewById(R.id.iv_back);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		titleText.setText("账户明细");
	}

	private void bindListeners() {
		backButton.setOnClickListener(backClickListener);
	}

	@Override
	protected View createView() {
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_account_detail, null);
		// Hides two host panels while this page is shown; onDestroyView shows them again, so the
		// two places must stay paired.
		getActivity().findViewById(R.id.rl_bottom_tab).setVisibility(View.GONE);
		getActivity().findViewById(R.id.rl_player_panel).setVisibility(View.GONE);
		// initTitle must run before bindListeners, which uses the backButton found there.
		initTitle(view);
		initViews(view);
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new AccountDetailRefreshListener(this));
		bindListeners();
		// The first request is sent here because loadData is empty; it uses page, which starts at
		// 1.
		loadDetail(String.valueOf(page));
		return view;
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().findViewById(R.id.rl_bottom_tab).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.rl_player_panel).setVisibility(View.VISIBLE);
	}
}
