/*
 * Splash screen that starts two delayed jobs in initData. It passes itself to AppUtil.runDelayed
 * with 3000, so run() copies the bundled city database from assets, and it schedules
 * UpdateCheckTask on a Timer after 2000 ms. JPush is told about each pause and resume, and the
 * timer is cancelled when the screen is destroyed.
 */
package com.fenberex.app.blk.activity;

import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.fenberex.app.blk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;

import library.util.AppUtil;

// 开机过渡界面
public class SplashActivity extends BaseActivity implements Runnable {
	private Timer timer;

	/**
	 * The copy runs only when the target file is missing or empty; a zero-length file left by an
	 * earlier run is copied again.
	 */
	private void copyAssetFile(String filename) {
		File outputDB = new File(getFilesDir(), filename);
		long fileSize=outputDB.length();
		
		if(!outputDB.exists()||fileSize<=0){
			try (InputStream inputStream = getAssets().open(filename);
					FileOutputStream outputStream = new FileOutputStream(outputDB)) {
				byte[] buffer = new byte[1024];
				int count;
				// Only count bytes are written each time round, so the last, partly filled buffer
				// adds no extra data.
				while ((count = inputStream.read(buffer)) != -1)
					outputStream.write(buffer, 0, count);
			} catch (IOException e) {
				e.printStackTrace();
				// After an I/O failure the partial file is deleted, so the next launch sees it
				// missing and tries again.
				outputDB.delete();
			}
		}
		
	}

	private void scheduleEnter() {
		UpdateCheckTask updateCheckTask = new UpdateCheckTask(this);
		timer = new Timer();
		timer.schedule(updateCheckTask, 2000);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	public void initData(Bundle args) {
		AppUtil.runDelayed(this, 3000);
		scheduleEnter();
	}
	// 进入登录界面
	public void  enterLogin(){
		AppUtil.startActivity(SplashActivity.this,LoginActivity.class, true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(SplashActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(SplashActivity.this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void run() {
		copyAssetFile("fenberex_cities.db");
		
	}
}
