/*
 * Delivers listener callbacks on the thread of the Looper this Handler is bound to, by switching
 * on the message codes that ResponseListener and TextResponseListener send.
 */
package library.http;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理的Handler类
 */
class ResponseMessageHandler extends Handler
{
	private Object[] data;
	private ResponseListener callback;
	public ResponseMessageHandler(ResponseListener responseListener)
	{
		callback = responseListener;
	}

	public void handleMessage(Message message){
		switch(message.what){
		case 1:
			callback.onStart();
			break;
		case 2:
			data = (Object[])message.obj;
			// Success is delivered only to a TextResponseListener, and only when the array holds
			// both the status code and the text.
			if(data != null && (callback instanceof TextResponseListener)&& data.length >= 2)
				((TextResponseListener)callback).onSuccess(((Integer)data[0]).intValue(), (String)data[1]);
			break;
		case 3:
			data = (Object[])message.obj;
			if(data != null && data.length >= 3)
			{
				// data[2] is cast to Exception and wrapped again in a new AppException before
				// onFailure sees it.
				AppException error = new AppException(
						(Exception)data[2]);
				callback.onFailure(((Integer)data[0]).intValue(), (String)data[1], error);
			}
			break;
		case 4:
			data = (Object[])message.obj;
			if(data != null && data.length >= 2)
				callback.onProgress(((Long)data[0]).longValue(), ((Long)data[1]).longValue());
			break;
		case 5:
			callback.onRetry();
			break;
		case 6:
			callback.onFinish();
			break;
		}
	}

}
