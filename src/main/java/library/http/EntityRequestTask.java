/*
 * Runnable that carries one multipart POST onto the executor thread, where run hands the url,
 * entity and listener to HttpManager.executeEntityPost. Any exception escaping that call is only
 * printed, so the listener hears nothing further about it.
 */
package library.http;

import org.apache.http.entity.mime.MultipartEntity;

class EntityRequestTask implements Runnable{
	
	final HttpManager owner;
	private final String url;
    private final MultipartEntity entity;
    private final ResponseListener callback;

    EntityRequestTask(HttpManager manager, String url, MultipartEntity entity, ResponseListener callback){
        this. owner = manager;
        this.url = url;
        this.entity = entity;
        this.callback = callback;
    }

    public void run(){
        try{
            owner.executeEntityPost(url, entity, callback);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

}
