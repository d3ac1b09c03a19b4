/*
 * Settings screen that hosts the sidebar menu items, the cache size display and the sidebar-side
 * toggle. createView looks up the host activity's root layout, menu, fragment container and bottom
 * bar, which SidebarToggleListener later rearranges. It also binds the eight menu items to one
 * shared SettingsClickListener. initView sets the toggle from the side that loadData reads, so
 * loadData must run first for the stored value to show. The status fields and the dialog are
 * package-visible because the click listeners read and write them, and pendingRequest tags the
 * request LogoutRequestCallback is answering.
 */
package com.fenberex.app.blk.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.FileUtils;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;
import com.fenberex.app.blk.widget.toggleButton.ToggleButton;
import library.util.CacheUtil;

import java.io.File;

public class SettingsFragment extends PageFragment {
	/**
	 * These four views belong to the host activity, not to this fragment's layout;
	 * SidebarToggleListener detaches the last three and re-adds them inside contentLayout.
	 */
	RelativeLayout contentLayout;
	LinearLayout menuLayout;
	FrameLayout fragmentContainer;
	LinearLayout bottomLayout;
	private ToggleButton positionToggle;
	private boolean isPositionRight;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	private TextView cacheSizeText;
	private String cacheSize;
	AlertDialog dialog;

	/**
	 * SettingsClickListener copies these from AppBaseApplication.userInfo before deciding what
	 * voice_room or wallet may do.
	 */
	String status;
	String reason;
	String voiceFlag;

	/**
	 * Stays -1 until logout sets it to 1 just before posting; LogoutRequestCallback switches on
	 * it.
	 */
	int pendingRequest = -1;

	private View.OnClickListener menuClickListener = new SettingsClickListener(this);

	@Override
	protected View createView() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.settings_layout, null);
		contentLayout = (RelativeLayout) activity
				.findViewById(R.id.all_contain_layout);
		menuLayout = (LinearLayout) activity.findViewById(R.id.fragment_menu);
		fragmentContainer = (FrameLayout) activity
				.findViewById(R.id.fragment_container);
		bottomLayout = (LinearLayout) activity
				.findViewById(R.id.operating_room);
		positionToggle = (ToggleButton) view
				.findViewById(R.id.sidebar_position_toggle);
		initView(view);
		return view;
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		preferences = getActivity().getSharedPreferences("sidebarPosition",
				Context.MODE_PRIVATE);
		isPositionRight = preferences.getBoolean("position", false);

	}

	private void initView(View view) {
		view.findViewById(R.id.voice_room).setOnClickListener(
				menuClickListener);
		view.findViewById(R.id.audio_album).setOnClickListener(
				menuClickListener);
		view.findViewById(R.id.settings).setOnClickListener(menuClickListener);
		view.findViewById(R.id.logout).setOnClickListener(menuClickListener);
		view.findViewById(R.id.custom).setOnClickListener(menuClickListener);
		view.findViewById(R.id.wallet).setOnClickListener(menuClickListener);
		view.findViewById(R.id.statistics).setOnClickListener(
				menuClickListener);
		view.findViewById(R.id.help).setOnClickListener(menuClickListener);
		cacheSizeText = (TextView) view.findViewById(R.id.cache_size);
		// If measuring or formatting throws, the stack trace is printed and the text keeps its
		// layout value.
		try {
			cacheSize = FileUtils
					.getFormattedSize(new File(CacheUtil.getCachePath()));
			// An empty library cache formats as "0.00K". In that case the size of the app's own
			// cache directory is shown instead.
			if (cacheSize.equals("0.00K")) {
				cacheSizeText.setText(FileUtils.getFormattedSize(getActivity()
						.getCacheDir()));
			} else {
				cacheSizeText.setText(cacheSize);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		positionToggle.setOnToggleChanged(new SidebarToggleListener(this));
		// isPositionRight is false here unless loadData has already read the preference.
		if (isPositionRight) {
			positionToggle.toggleOn();
		} else {
			positionToggle.toggleOff();

		}
	}

	public void logout() {
		String[] params = { "accountID" };
		String[] values = { AppBaseApplication.userInfo.getAccountID() };
		pendingRequest = 1;
		UploadHelper.post("http://beta.app.example/" + "play/sys/logout",
				params, values, new LogoutRequestCallback(this));
	}

	public void showVerifyDialog() {

		LayoutInflater lf = LayoutInflater.from(activity);
		View v = lf.inflate(R.layout.settings_verify_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(v);
		TextView text = (TextView) v.findViewById(R.id.tv_dialog_content);
		text.setText("亲爱哒,没有认证或者审核不能进行此操作,快去认证吧");
		// The confirm view is hidden and the settings view is relabelled as the go-verify button,
		// whose listener opens FillVerifiedActivity and dismisses this dialog.
		TextView cancel = (TextView) v.findViewById(R.id.tv_dialog_settings);
		TextView confirm = (TextView) v.findViewById(R.id.tv_dialog_confirm);
		confirm.setVisibility(View.GONE);
		cancel.setText("去认证");
		cancel.setOnClickListener(new FillVerifiedClickListener(this));
		// Kept in the field so FillVerifiedClickListener can dismiss it; each call replaces the
		// previous reference.
		dialog = builder.create();
		// Setting the view again with zero spacing removes the padding the dialog would otherwise
		// put around the custom layout.
		dialog.setView(v, 0, 0, 0, 0);
		dialog.show();

	}

	@Override
	public void onPause() {
		// currentState is a shared flag: 1 while this screen is resumed and -1 once it is paused.
		AppBaseApplication.currentState = -1;
		super.onPause();
	}

	@Override
	public void onResume() {
		AppBaseApplication.currentState = 1;
		super.onResume();
		// Menu clicks may have hidden the side menu and bottom bar; returning here shows them
		// again.
		getActivity().findViewById(R.id.fragment_menu)
				.setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.operating_room)
				.setVisibility(View.VISIBLE);
	}

}
