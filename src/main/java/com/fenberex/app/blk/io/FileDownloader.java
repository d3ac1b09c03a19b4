/*
 * Downloads a URL over a default HttpURLConnection and passes the stream to StreamSaver, which
 * writes localpath/filename. A toast is shown only when no File comes back, and I/O errors are
 * only printed.
 */
package com.fenberex.app.blk.io;

import library.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {
	private URL url = null; 
	StreamSaver saver = new StreamSaver();
	private int attempts = 0;
	
	public void download(String urlString, String localpath,String filename) {
		InputStream is = null;
		try {
			url = new URL(urlString);
			HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
			is = urlConn.getInputStream();
			// saveStream leaves the input stream open, so it is closed in the finally block below.
			File file = saver.saveStream(localpath, filename, is);
			if (file == null) {
				ToastUtil.show("下载失败");
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}

}
