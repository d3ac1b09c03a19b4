/*
 * Adds a text success event: sendSuccess posts code 2 with the status and body, and
 * ResponseMessageHandler turns that into onSuccess.
 */
package library.http;

public abstract class TextResponseListener extends ResponseListener {

	public abstract void onSuccess(int statusCode, String string);

	public void sendSuccess(int statusCode, String responseString) {
		sendMessage(obtainMessage(2, new Object[] { Integer.valueOf(statusCode),responseString }));
	}

}
