/*
 * Activity base that keeps itself registered in AppManager from creation to destruction, and lets
 * subclasses supply the layout and a setup step.
 */
package library.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import library.util.AppManager;

/**
 * 页面基类：内容视图取 getTitleResId() 的布局，随后调用 onCreateData。
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	public abstract int getTitleResId();

	public abstract void onCreateData(Bundle savedInstanceState);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(getTitleResId());
		// Runs after setContentView, so subclasses can already look up views from the layout here.
		onCreateData(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
