/*
 * Checked error for request failures. The wrapping constructor copies the cause's message, which
 * can be null.
 */
package library.http;

/**
 * 请求异常。包装其它异常时沿用其消息，界面提示的是原因本身。
 */
public class AppException extends Exception {

	private static final long serialVersionUID = 1L;

	public AppException(String message) {
		super(message);
	}

	public AppException(Exception cause) {
		super(cause.getMessage(), cause);
	}
}
