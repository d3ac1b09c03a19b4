/*
 * Wraps a response entity so that reading its content inflates GZIP data; StringResponseHandler
 * swaps it in when the Content-Encoding header mentions gzip.
 */
package library.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * Entity wrapper that decompresses GZIP content.
 */
public class GzipDecompressingEntity extends HttpEntityWrapper {

	public GzipDecompressingEntity(final HttpEntity entity) {
		super(entity);
	}

	public InputStream getContent() throws IOException {
		return new GZIPInputStream(wrappedEntity.getContent());
	}

	/**
	 * The inflated size is unknown before reading, and -1 is the HttpEntity value for an unknown
	 * length.
	 */
	public long getContentLength() {
		return -1;
	}
}
