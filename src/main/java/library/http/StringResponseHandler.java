/*
 * Turns an HTTP reply into listener messages for HttpManager's execute methods. A 200 reply with a
 * body is decoded to text, inflating GZIP when announced, and sent as a success to a
 * TextResponseListener. A 301 or 302 answering a POST is followed by a new, body-less
 * executeParamsPost. A 404, a 403 or any other status becomes a failure message with a fixed text.
 */
package library.http;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.util.EntityUtils;

class StringResponseHandler implements ResponseHandler<String> {

	final HttpManager owner;
	private ResponseListener callback;

	public StringResponseHandler(HttpManager manager, String url,
			ResponseListener callback) {
		this.owner = manager;
		this.callback = callback;
	}

	@Override
	public String handleResponse(HttpResponse response)
			throws ClientProtocolException, IOException {
		return parseResponse(response);
	}

	public String parseResponse(HttpResponse response) throws IOException {
		// 取得当前的HttpRequest
		HttpUriRequest currentReq = (HttpUriRequest) owner.httpContext
				.getAttribute(ExecutionContext.HTTP_REQUEST);
		int statusCode = response.getStatusLine().getStatusCode();
		HttpEntity entity = response.getEntity();
		if (statusCode == HttpStatus.SC_OK) {
			if (entity != null) {
				String responseString = null;
				// Other listener types get no success message and null is returned, but the body
				// is still consumed below.
				if (callback instanceof TextResponseListener) {
					// 检查是否使用GZIP压缩
					Header contentEncoding = entity.getContentEncoding();
					if (contentEncoding != null) {
						String contentEncodingValue = contentEncoding
								.getValue();
						// 使用GZIP压缩，进行Unzip
						if (contentEncodingValue != null
								&& contentEncodingValue.contains("gzip")) {
							// 进行GZIP解压
							entity = new GzipDecompressingEntity(entity);
						}
					}
					// 获取字符集
					String contentCharSet = EntityUtils
							.getContentCharSet(entity);
					// With no charset in Content-Type, UTF-8 is assumed.
					if (contentCharSet == null) {
						contentCharSet = "UTF-8";
					}
					// 取出二进制数据，解析出字符串
					byte[] responseBytes = EntityUtils.toByteArray(entity);
					responseString = new String(responseBytes, contentCharSet);
					((TextResponseListener) callback).sendSuccess(statusCode,
							responseString);
				}
				try {
					// Consuming the content releases the connection back to the pool.
					entity.consumeContent();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return responseString;
			}
		} else if (((statusCode == HttpStatus.SC_MOVED_TEMPORARILY) || (statusCode == HttpStatus.SC_MOVED_PERMANENTLY))
				&& response.getLastHeader("location") != null) {
			
			final String location = response.getLastHeader("location").getValue(); // 重定向地址
			if (currentReq.getMethod().equalsIgnoreCase("POST")) {
				// The nested call runs on this thread with no parameters and sends its own start
				// and finish messages inside the outer pair. Redirects of other methods send
				// nothing.
				owner.executeParamsPost(location, null, callback);
			}
		} else if (statusCode == HttpStatus.SC_NOT_FOUND) {
			callback.sendFailure(statusCode, "页面未找到", new AppException("页面未找到"));
		} else if (statusCode == HttpStatus.SC_FORBIDDEN) {
			callback.sendFailure(statusCode, "没有权限访问资源", new AppException(
					"没有权限访问资源"));
		} else {
			callback.sendFailure(statusCode, "抱歉，远程服务出错了", new AppException(
					"抱歉，远程服务出错了"));
		}
		// Also reached for a 200 without a body, which sends no message besides start and finish.
		return null;
	}

}
