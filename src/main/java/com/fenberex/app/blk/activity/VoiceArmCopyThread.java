/*
 * Background thread that downloads a voice file into the storage directory as weMeVoice.arm and
 * then stores its full path in HomeActivity.voicePath.
 */
package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.io.FileDownloader;

import java.io.File;

import library.util.FileUtil;

class VoiceArmCopyThread extends Thread {
    final HomeActivity activity;
    private final String path;

    VoiceArmCopyThread(HomeActivity activity, String url) {
        this.activity = activity;
        path = url;
    }

    @Override
    public void run() {
        var downloader = new FileDownloader();
        var dir = FileUtil.getStorageDir();
        downloader.download(path, dir, "weMeVoice.arm");
        // voicePath is written from this worker thread, after download returns.
        activity.voicePath = new StringBuilder(String.valueOf(dir)).append(File.separatorChar).append("weMeVoice.arm").toString();
    }
}
