package com.fenberex.app.blk.fragment;

import java.util.HashMap;

/**
 * Creates one page fragment per tab position 0 to 4 the first time it is asked for, and caches it,
 * so later calls for that position return the same instance.
 */
public class FragmentFactory {
	/**
	 * Static, so cached fragments are shared by all callers and outlive any one activity.
	 */
	private static HashMap<Integer, PageFragment> instances = new HashMap<Integer, PageFragment>();
	public static PageFragment getFragment(int position) {
		PageFragment fragment = instances.get(position);
		if (fragment == null) {
			switch (position) {
			case 0:
				fragment = new SettingsFragment();
				break;
			case 1:
				fragment = new RoadConditionFragment();
				break;
			case 2:
				fragment = new AttentionRoadFragment();
				break;
			case 3:
				fragment = new MessageFragment();
				break;
			case 4:
				fragment = new AnnouncementFragment();
				break;
			}
			instances.put(position, fragment);
		
		}
		return fragment;
	}
}
