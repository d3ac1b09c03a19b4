/*
 * Reads a whole input stream into one string.
 */
package library.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {

	/**
	 * 按 UTF-8 读出全部内容并关闭流
	 */
	public static String readString(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			// Reads up to 1024 bytes at a time until read returns -1 at the end of the stream.
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			// Decoding happens once at the end, so a multi-byte character split across two chunks
			// still decodes correctly.
			return out.toString("UTF-8");
		} finally {
			// The stream is closed even when reading fails, so callers must not use it afterwards.
			in.close();
		}
	}
}
