/*
 * Collects text fields and file parts for a POST and turns them into the request body. Text fields
 * go into params through addParameter, while callers put file parts straight into the map that
 * getFileParts returns. getEntity then picks form URL encoding when there are no file parts, and a
 * UTF-8 multipart body otherwise. The multipart body uses the boundary fixed when the object was
 * created, so HttpManager can put the same one in the Content-Type header.
 */
package library.http;

import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.StringBody;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 对提交数据参数进行分装
 */
public class RequestParams {
	
	private MultipartEntity entity = null;
    /**
     * Generated once per instance: every multipart body this object builds, and the header
     * HttpManager writes, use this same value.
     */
    private String boundary = generateBoundary();
    /**
     * ConcurrentHashMap rejects null keys and values, and its iteration order is not insertion
     * order, so fields may be sent in any order.
     */
    protected ConcurrentHashMap<String, String> params;
    protected ConcurrentHashMap<String, ContentBody> fileParts;
    
    public RequestParams()
    {
    	params = new ConcurrentHashMap<String, String>();
    	fileParts = new ConcurrentHashMap<String, ContentBody>();
    }
    
    private String generateBoundary(){
        final StringBuilder buf = new StringBuilder();
        final Random rand = new Random();
        // Draws 32 characters from a 63-character alphabet, giving a boundary unlikely to appear
        // in the part data.
        for (int i = 0; i < 32; i++) {
            buf.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_"
                    .charAt(rand.nextInt(
                    		("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_").length())));
        }
        return buf.toString();
    }
    
    private HttpEntity buildMultipartEntity(){
    	try{
    		 // A fresh entity on each call, so parts are not added twice to one body.
    		 entity = new MultipartEntity(HttpMultipartMode.STRICT, boundary, Charset.forName("UTF-8"));
    		 for(Map.Entry<String, String> entry: params.entrySet() ){
    			 StringBody textparam = new StringBody(entry.getValue(), Charset.forName("UTF-8"));
    			 entity.addPart(entry.getKey(), textparam);
    		 }
    		 for(Map.Entry<String, ContentBody> entry: fileParts.entrySet()){
    			 ContentBody filepart = entry.getValue();
                 entity.addPart(entry.getKey(), filepart);
    		 }
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	return entity;
    }
    
    public String getBoundary() {
        return boundary;
    }
    
	 /** 
     * 在这个请求中添加一个String参数
     * 
     * @param key message params key
     * @param value message params value
     */
	public void addParameter(String key, String value) {	
		try {
			// The null check matters because ConcurrentHashMap.put throws on null. A null key or
			// value is silently dropped, and a repeated key replaces the earlier value.
			if ((key != null) && (value != null)) {
				params.put(key, value);			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 /** 
     * 获取参数的列表
     * 
     * @return List<BasicNameValuePair>
     */
	public List<BasicNameValuePair> getParamList()
	{
	    List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
		for(Map.Entry<String, String> entry : params.entrySet()){
		    list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		return list;
	}
	
    /** 
     * 返回用于提交的Entity
     * 
     * @return HttpEntity
     */
	public HttpEntity getEntity()
	{
		if(fileParts.isEmpty()){
			return getUrlEncodedEntity();
		}
		else{
			return buildMultipartEntity();
		}
	}
	
	public HttpEntity getUrlEncodedEntity(){
		HttpEntity resEntity = null;
		try {
			// On an encoding error the exception is printed and null is returned, so the request
			// is sent with no entity.
			resEntity = new UrlEncodedFormEntity(getParamList(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resEntity;
	}

	/** 
     * 返回带有附件的集合
     * 
     * @return ConcurrentHashMap<String, ContentBody>
     */
	public ConcurrentHashMap<String, ContentBody> getFileParts()
	{
		// Returns the live map, not a copy, so entries put here decide whether getEntity builds a
		// multipart body.
		return fileParts;
	}
	
}
