package com.fenberex.app.blk.io;

import android.media.MediaRecorder;

import java.io.File;

import com.fenberex.app.blk.io.FileUtils;

/**
 * Records audio from the device's microphone into a file.
 */
public class AudioRecorder {
	/**
	 * One recorder is shared by all instances, so constructing a new AudioRecorder resets a
	 * recording held by another.
	 */
	private static MediaRecorder recorder = null;
	private String filePath;

	public AudioRecorder() {
		if (recorder == null) {
			recorder = new MediaRecorder();
		} else {
			recorder.reset();
		}
	}

	/**
	 * MediaRecorder needs this order after reset: source, output format, encoder, output file.
	 */
	private void configure() {
		if (recorder == null) {
			recorder = new MediaRecorder();
		}
		recorder.reset();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		filePath = new File(FileUtils.getStorageDir(), FileUtils.makeFileName("recod", FileUtils.FILE_SUFFIX)).getAbsolutePath();
		recorder.setOutputFile(filePath);
	}

	/**
	 * Returns false when prepare fails. A new file path has already been chosen by then.
	 */
	public synchronized boolean startRecording() {
		if (recorder == null) {
			recorder = new MediaRecorder();
		}
		configure();
		try {
			recorder.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		recorder.start();
		return true;
	}

	/**
	 * Returns null when no recorder is held or stop fails. Release and null let the next start
	 * build a fresh recorder.
	 */
	public String stopRecording() {
		String filename = null;
		if (recorder != null) {
			try {
				recorder.stop();
				filename = this.filePath;
			} catch (RuntimeException e) {
				// Thrown when no audio was taken yet (stop right after start) or the start failed.
				e.printStackTrace();
			}
			recorder.release();
			recorder = null;
		}
		return filename;
	}
}
