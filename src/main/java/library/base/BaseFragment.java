/*
 * Fragment base that records its host activity on attach and sends every screen change through one
 * back-stack replace, so goBack can undo each swap.
 */
package library.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Fragment 基类：context、activity 为所在页面；页面切换都进返回栈，goBack/back 出栈。
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * Both fields hold the same activity and stay null until onAttach runs.
	 */
	public Activity context;
	public Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		this.activity = activity;
	}

	public void goBack() {
		getFragmentManager().popBackStack();
	}

	public void back() {
		goBack();
	}

	/**
	 * 在 containerId 中换上 fragment，并记入返回栈
	 */
	public void replaceFragment(int containerId, Fragment fragment) {
		getFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(null)
				.commit();
	}

	/**
	 * showFragment and switchFragment do exactly what replaceFragment does, and each adds a
	 * back-stack entry.
	 */
	public void showFragment(int containerId, Fragment fragment) {
		replaceFragment(containerId, fragment);
	}

	public void switchFragment(int containerId, Fragment fragment) {
		replaceFragment(containerId, fragment);
	}
}
