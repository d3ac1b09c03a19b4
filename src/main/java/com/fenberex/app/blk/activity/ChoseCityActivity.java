/*
 * City picker screen: initData finds the search box, back arrow, title and city list, then
 * attaches CitySearchWatcher to the search box so that typing drives the search. The layout comes
 * from getLayoutId, and both hooks override BaseActivity.
 */
package com.fenberex.app.blk.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.CityListAdapter;

import java.util.List;
import java.util.Map;

public class ChoseCityActivity extends BaseActivity {
	AutoCompleteTextView searchInput;
	List<Map<String, String>> cities;
	ListView cityListView;
	String cityName;
	String cityCode;
	CityListAdapter cityAdapter;
	private ImageView backButton;
	private TextView titleView;
	
	/**
	 * Built at field initialization with this activity, before any view exists; it does nothing
	 * until bindSearch registers it.
	 */
	private TextWatcher searchWatcher = new CitySearchWatcher(this);
	private View.OnClickListener clickListener = new ChoseCityClickListener(this);
	
	private void initViews(){
		searchInput = (AutoCompleteTextView) findViewById(R.id.autot_cuser);
		backButton = (ImageView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		cityListView = (ListView) findViewById(R.id.listv_citys);
		titleView.setText("城市");
		backButton.setOnClickListener(new CityBackClickListener(this));
	}
	private void bindSearch(){
		searchInput.addTextChangedListener(searchWatcher);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_chosecity;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		initViews();
		// bindSearch must follow initViews, since searchInput is null until initViews looks it up.
		bindSearch();
	}
}
