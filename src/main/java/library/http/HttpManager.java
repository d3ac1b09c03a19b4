/*
 * Runs form and multipart POST requests on a background executor and reports their events to a
 * ResponseListener through Android messages. postParams and postEntity first install a
 * ResponseMessageHandler on the listener, then queue a task whose run calls executeParamsPost or
 * executeEntityPost. Those methods check connectivity, build the HttpPost and pass it to one
 * lazily built DefaultHttpClient, together with a shared BasicHttpContext. StringResponseHandler
 * then turns the reply into success or failure messages. Every execute call sends a start message
 * first and a finish message last, with any failure in between.
 */
package library.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.entity.mime.MultipartEntity;
import library.task.TaskExecutor;
import library.task.TaskExecutorFactory;

import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;

/**
 * HttpClient的实现封装
 */
public class HttpManager {

	private Context context;// 上下文对象
	private TaskExecutor executor;// 请求执行器
	private RetryHandler retryHandler;// 请求重试处理对象
	private DefaultHttpClient httpClient;// HttpClient对象
	/**
	 * Package-visible and shared by every request: StringResponseHandler reads the current request
	 * back out of it to decide on redirects.
	 */
	BasicHttpContext httpContext;// Http上下文对象

	public HttpManager(Context c) {
		retryHandler = new RetryHandler(this);
		context = c;
		executor = TaskExecutorFactory.getExecutor();
		httpContext = new BasicHttpContext();
	}

	/**
	 * 检查网络是否可用
	 */
	private static boolean isNetworkAvailable(Context context) {
		// Returns true only when an active network exists and reports itself both connected and in
		// the CONNECTED state; a missing service or any exception leaves it false.
		boolean result = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo wNet = connectivity.getActiveNetworkInfo();
				if ((wNet != null) && (wNet.isConnected())
						&& (wNet.getState() == NetworkInfo.State.CONNECTED)) {
					result = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 执行Post请求(Entity方式)
	 */
	void executeEntityPost(String requestUrl,
			MultipartEntity entity, ResponseListener responseListener) {
		try {
			responseListener.sendStart();
			// With no network the request is not attempted: after a 200 ms pause the listener gets
			// code 600, and the return still passes through finally, so finish is sent.
			if (!isNetworkAvailable(context)) {
				Thread.sleep(200);
				responseListener.sendFailure(
						600, "无法连接到网络",
						new AppException("无法连接到网络"));
				return;
			}
			HttpPost request = new HttpPost(requestUrl);
			request.setEntity(entity);
			this.getHttpClient().execute(request,
					new StringResponseHandler(this, requestUrl,
							responseListener), httpContext);
		} catch (Exception e) {
			// Any exception here, including one thrown while building the client, becomes failure
			// code 900 carrying the exception message.
			e.printStackTrace();
			responseListener.sendFailure(
					900, e.getMessage(),
					new AppException(e));
		} finally {
			responseListener.sendFinish();
		}
	}

	/**
	 * 执行Post请求
	 */
	void executeParamsPost(String requestUrl,
			RequestParams params, ResponseListener responseListener) {
		try {
			responseListener.sendStart();
			// 检查网络是否可用
			if (!isNetworkAvailable(context)) {
				Thread.sleep(200);
				responseListener.sendFailure(
						600, "无法连接到网络",
						new AppException("无法连接到网络"));
				return;
			}

			HttpPost request = new HttpPost(requestUrl);
			// Form encoding is the default content type; it is replaced below only when the params
			// hold file parts.
			request.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			request.addHeader("Accept-Encoding", "gzip");// 设置使用GZIP压缩
			boolean multipart = false;
			// A null params object sends a POST with no body, which is how StringResponseHandler's
			// redirect follow-up calls this method.
			if (params != null) {
				request.setEntity(params.getEntity());
				if (params.getFileParts().size() > 0) {
					multipart = true;
				}
			}
			DefaultHttpClient httpClient = getHttpClient();
			if (multipart) {
				request.addHeader("connection", "keep-alive");
				// The boundary must match the one RequestParams gave to its MultipartEntity, or
				// the server could not split the parts.
				request.setHeader("Content-Type",
						"multipart/form-data; boundary=" + params.getBoundary());
			}
			httpClient.execute(request,
					new StringResponseHandler(this, requestUrl,
							responseListener), httpContext);
		} catch (Exception e) {
			e.printStackTrace();
			responseListener.sendFailure(
					900, e.getMessage(),
					new AppException(e));
		} finally {
			responseListener.sendFinish();
		}
	}

	private DefaultHttpClient getHttpClient() {
		// Builds the client on first use and reuses it afterwards, so all requests share its
		// connection pool, retry handler and cookie store.
		return (httpClient == null) ? createHttpClient() : httpClient;
	}

	public DefaultHttpClient createHttpClient() {
		BasicHttpParams httpParams = createHttpParams();
		// This first client is built only to borrow its default scheme registry for the
		// thread-safe connection manager constructed next.
		httpClient = new DefaultHttpClient(httpParams);
		// Requests run in parallel on the executor: the pool that createHttpParams sizes, not one connection
		httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(httpParams,
				httpClient.getConnectionManager().getSchemeRegistry()), httpParams);
		// RetryHandler decides whether an execution that failed with an I/O error is repeated.
		httpClient.setHttpRequestRetryHandler(retryHandler);
		return httpClient;
	}

	public void postEntity(String requestUrl, MultipartEntity entity,
			ResponseListener responseCallback) {
		// The handler is created on the calling thread, so listener callbacks run on that thread's
		// Looper. It is set before the task is queued so that the first messages already have a
		// target.
		responseCallback.setHandler(new ResponseMessageHandler(responseCallback));
		executor.execute(new EntityRequestTask(this, requestUrl, entity,
				responseCallback));
	}

	public void postParams(String requestUrl, RequestParams params,
			ResponseListener responseCallback) {
		responseCallback.setHandler(new ResponseMessageHandler(responseCallback));
		executor.execute(new FormRequestTask(this, requestUrl, params,
				responseCallback));
	}

	/**
	 * 针对HttpClient的相关设置
	 */
	public BasicHttpParams createHttpParams() {
		final BasicHttpParams httpParams = new BasicHttpParams();
		// 设置相同主机并发的最大连接数
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
				new ConnPerRouteBean(30));

		// With stale checking off, a pooled connection closed by the server is not detected before
		// use; the resulting I/O error goes to RetryHandler.
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);

		ConnManagerParams.setTimeout(httpParams, 60 * 1000);// 设置从连接池获取连接的超时时间
		// This second per-route setting replaces the 30 set above, so the effective limit is 10
		// connections per host and 10 in total.
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
				new ConnPerRouteBean(10));
		ConnManagerParams.setMaxTotalConnections(httpParams, 10);

		HttpConnectionParams.setSoTimeout(httpParams, 60 * 1000);// 设置Socket超时时间
		HttpConnectionParams.setConnectionTimeout(httpParams, 60 * 1000);// 设置建立连接的超时时间
		HttpConnectionParams.setTcpNoDelay(httpParams, true);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

		// 设置HTTP版本，并关闭自动重定向
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		// With automatic redirects off, 301 and 302 replies reach StringResponseHandler, which
		// follows them itself.
		HttpClientParams.setRedirecting(httpParams, false);

		HttpClientParams.setCookiePolicy(httpParams, CookiePolicy.BROWSER_COMPATIBILITY);
		// 代理设置
		String proxyHost = System.getProperty("http.proxyHost");
		// The proxy comes from the JVM http.proxyHost and http.proxyPort properties, with the port
		// defaulting to 80. A non-numeric port makes parseInt throw, and the execute methods
		// report that as failure 900.
		httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost == null ? null
				: new HttpHost(proxyHost, Integer.parseInt(System.getProperty("http.proxyPort", "80"))));
		return httpParams;
	}
}
