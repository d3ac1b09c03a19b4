/*
 * Base callback for a request. Worker-thread code calls the send methods, which wrap each event in
 * a Message with a numeric code (1 start, 3 failure, 4 progress, 6 finish, and 2 success in
 * TextResponseListener). Each message goes to the Handler installed by setHandler, and
 * ResponseMessageHandler unpacks the codes and calls the matching on methods on that Handler's
 * thread.
 */
package library.http;

import android.os.Handler;
import android.os.Message;

public abstract class ResponseListener {

	private Handler handler;
	
	/**
	 * With a handler, the message targets it; without one, a bare message carrying only what and
	 * obj is built.
	 */
	protected Message obtainMessage(int responseMessage, Object response) {
        Message msg = null;
        if (handler != null) {
            msg = handler.obtainMessage(responseMessage, response);
        } else {
            msg = Message.obtain();
            if (msg != null) {
                msg.what = responseMessage;
                msg.obj = response;
            }
        }
        return msg;
    }
	
	public abstract void onStart();
    public abstract void onFinish();
    public abstract void onFailure(int statusCode, String errorMsg, Throwable error);
    public void onProgress(long totalSize, long currentSize){}
    public void onRetry(){}
    public void setHandler(Handler h){
    	handler = h;
    }
    public void sendMessage(Message msg){
    	if(msg != null)
    		msg.sendToTarget();
    }
    public void sendStart(){
    	sendMessage(obtainMessage(1, null));
    }
    public void sendFailure(int statusCode, String errorMsg, Throwable error){
    	// Failure data travels as an Object array of status code, text and error, in the order
    	// ResponseMessageHandler reads it.
    	sendMessage(obtainMessage(3, new Object[] {Integer.valueOf(statusCode), errorMsg, error}));
    }
    public void sendFinish(){
    	sendMessage(obtainMessage(6, null));
    }
    public void sendProgress(long totalSize, long currentSize){
    	sendMessage(obtainMessage(4, new Object[] {Long.valueOf(totalSize), Long.valueOf(currentSize)}));
    }
}
