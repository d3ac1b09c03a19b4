/*
 * Decides for the HttpClient whether an execution that failed with an I/O error is repeated,
 * allowing at most one retry.
 */
package library.http;

import java.io.IOException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

class RetryHandler implements HttpRequestRetryHandler {
	
	final HttpManager owner;
	
	RetryHandler(HttpManager manager) {
        this.owner = manager;
    }
	
	@Override
	public boolean retryRequest(final IOException exception, final int executionCount, final HttpContext context) {
            // executionCount is 1 after the first failure, so one retry may happen. At 2 the
            // request fails for good, and the exception reaches HttpManager's catch.
            if (executionCount >= 2) {
                // 执行次数达到2次后不再重试
                return false;
            }
            if (exception instanceof NoHttpResponseException) {
                // Retry if the server dropped connection on us
                return true;
            }
            if (!(context.getAttribute(ExecutionContext.HTTP_REQUEST) instanceof HttpEntityEnclosingRequest)) {
                // 不带实体的请求可以重试
                return true;
            }
            // Only requests that carry a body reach this line; they are retried whenever an
            // exception was supplied.
            return exception != null;
       
    }

}
