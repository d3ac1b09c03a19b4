/*
 * Handles a row tap while no recording is active. It stores the row as the selected index, then,
 * depending on HomeActivity.voiceType, builds a local .amr path under the storage dir from the
 * row's audio id and starts a FileDownloadTask that fetches the row's audio to that path. The
 * fragment is the download listener, and its onFinished plays the file using the path stored on it
 * here.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.io.FileDownloadTask;
import library.util.FileUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.io.File;
import java.io.IOException;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final MessageFragment fragment;
	
	ItemClickListener(MessageFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 录音时不能播放
		if (fragment.homeActivity.isRecordingActive) {
			ToastUtil.show("亲爱哒，录音和播放不能同时进行哦");
		} else { // 切换选择项并下载播放
			// Set before the download starts because onFinished reads it to update the matching
			// row.
			MessageFragment.selectedIndex = position;
			if (HomeActivity.voiceType == 1) {
				if(ValidationUtil.isEmpty(MessageFragment.listenerMessages)){
					ToastUtil.show("数据已过期，请刷新");
					return;
				}
				String fileName, filePath;
				// 听众求助消息
				filePath = MessageFragment.listenerMessages
						.get(position).getAudioFile();
				fragment.replayAudioId = MessageFragment.listenerMessages
						.get(position).getAudioID();
				String path = FileUtil.getStorageDir();
				// E.g. audio id 42 gives 42replay.amr; ask-road rows use the suffix request
				// instead.
				fileName = fragment.replayAudioId + "replay" + ".amr";
				String replayPath = path + File.separatorChar + fileName;
				// The id is used unchecked in the file name, so a resolved path that leaves the
				// storage dir aborts the download.
				if (!isInsideDir(path, replayPath)) {
					ToastUtil.show("下载失败");
					return;
				}
				fragment.replayAudioPath = replayPath;
				new FileDownloadTask(fragment).execute(new String[][] { {
						filePath, fragment.replayAudioPath } });
			} else if (HomeActivity.voiceType == 2) {
				if(ValidationUtil.isEmpty(MessageFragment.askRoadItems)){
					ToastUtil.show("数据已过期，请刷新");
					return;
				}
				// 用户求路请求
				String filePath = MessageFragment.askRoadItems.get(position).getAudioFile();
				String audioID = MessageFragment.askRoadItems.get(position).getAudioID();
				String fileName = audioID + "request" + ".amr";
				String path = FileUtil.getStorageDir();
				String requestPath = path + File.separatorChar + fileName;
				if (!isInsideDir(path, requestPath)) {
					ToastUtil.show("下载失败");
					return;
				}
				fragment.requestAudioPath = requestPath;
				new FileDownloadTask(fragment).execute(new String[][] { {
						filePath, fragment.requestAudioPath } });
			}
			fragment.homeActivity.uiHandler.sendEmptyMessage(0xe);
		}
	}

	/**
	 * Resolves both paths to canonical form, which collapses .. segments, then requires the target
	 * to start with the base plus a trailing separator so a sibling such as dir-other does not
	 * match; any I/O error counts as outside.
	 */
	private static boolean isInsideDir(String dir, String filePath) {
		try {
			String base = new File(dir + File.separatorChar).getCanonicalPath();
			String target = new File(filePath).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
}
