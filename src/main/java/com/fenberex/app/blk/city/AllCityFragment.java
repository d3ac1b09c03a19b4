/*
 * Shows every city from CityDao in a ListView, sorted by pinyin initial, inside CityFragment's
 * city_fragment_container. onCreateView inflates the list, takes the activity's city_text view,
 * then loadCities reads, sorts and binds the data. A tap on a row goes to
 * AllCityItemClickListener, which writes the picked name into titleText.
 */
package com.fenberex.app.blk.city;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.AllCityListAdapter;
import com.fenberex.app.blk.bean.AllCityInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import library.db.dao.CityDao;

public class AllCityFragment extends Fragment {
	
	private ListView cityList;
    
    /**
     * Package-visible so AllCityItemClickListener can set the picked name; it is found in the
     * activity's views, not in this fragment's layout.
     */
    TextView titleText;
    
    private AllCityListAdapter allCityAdapter;
	
    private List<AllCityInfo> allCities = new ArrayList<AllCityInfo>();

	/**
	 * Any exception from reading, sorting or binding is only printed, and the list stays without
	 * an adapter.
	 */
	private void loadCities() {
		try {
			allCities = CityDao.findAll();
			// cityComparator is a field initializer, so it is already set before onCreateView can
			// reach this line.
			Collections.sort(allCities, cityComparator);
			allCityAdapter = new AllCityListAdapter(getActivity(), allCities);
			cityList.setAdapter(allCityAdapter);
			cityList.setOnItemClickListener(new AllCityItemClickListener(this));
			allCityAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.list_all_city, container,
				false);
		cityList = (ListView) rootView.findViewById(R.id.all_city_list);
		
		// The city_text view must already be attached to the activity when this runs, or
		// findViewById returns null and the click listener has nothing to write to.
		titleText = (TextView) getActivity().findViewById(R.id.city_text);
		
		// Must follow the cityList lookup, because loadCities sets the adapter on it.
		loadCities();
		
		return rootView;
	}
	
	private Comparator cityComparator = new AllCityComparator(this);
}
