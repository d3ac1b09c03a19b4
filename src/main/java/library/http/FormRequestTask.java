/*
 * Runnable queued by HttpManager.postParams: run calls executeParamsPost on the worker thread. An
 * exception escaping that call is printed rather than reported to the listener.
 */
package library.http;

class FormRequestTask implements Runnable {

	final HttpManager owner;
	
	private final String url;
	private final RequestParams params;
	private final ResponseListener callback;

	FormRequestTask(HttpManager manager, String url,
			RequestParams params, ResponseListener callback) {
		this.owner = manager;
		this.url = url;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			owner.executeParamsPost(url, params, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
