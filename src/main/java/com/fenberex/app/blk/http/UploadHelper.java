/*
 * Sends POST requests through one shared HttpManager, and post simply forwards to postWithFiles
 * with no file parts. postWithFiles builds a UTF-8 multipart body when param holds file part
 * names, or plain form parameters otherwise. Both branches add appKey=android last and then hand
 * the body and listener to the client.
 */
package com.fenberex.app.blk.http;

import java.io.File;
import java.nio.charset.Charset;

import library.http.HttpManager;
import library.http.RequestParams;
import library.http.TextResponseListener;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import library.util.AppContext;
import library.util.ValidationUtil;

public class UploadHelper {

    /**
     * Created once, when the class loads, from the application context, and shared by every
     * request.
     */
    private static final HttpManager client = new HttpManager(AppContext.get());

    public static void post(String url, String[] keyAarray, String[] valueAarray, final TextResponseListener listener) {

        try {
            postWithFiles(url, keyAarray, valueAarray, null, null, listener);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static void postWithFiles(String url,
                                     String[] formKey, String[] formValue,
                                     String[] param, File[] file, final TextResponseListener listener) {

        try {

            // formValue must be at least as long as formKey, and file at least as long as param.
            // Any exception thrown while building the request, such as a null formKey, is only
            // printed, and the listener is not invoked.
            if (!ValidationUtil.isEmpty(param)) {

                MultipartEntity entity = new MultipartEntity();
                for (int i = 0; i < formKey.length; ++i) {
                    entity.addPart(formKey[i], new StringBody(formValue[i], Charset.forName("UTF-8")));
                }

                for (int i = 0; i < param.length; ++i) {
                    entity.addPart(param[i], new FileBody(file[i]));
                }
                entity.addPart("appKey", new StringBody("android", Charset.forName("UTF-8")));
                client.postEntity(url, entity, listener);
            } else {

                // Without file parts the request is sent as plain form parameters.
                RequestParams params = new RequestParams();
                // With j = length - 1, the test i <= j is the same as i < length, so an empty
                // formKey gives j = -1 and adds no pairs.
                for (int i = 0, j = formKey.length - 1; i <= j; ++i) {

                    params.addParameter(formKey[i], formValue[i]);
                }

                params.addParameter("appKey", "android");
                client.postParams(url, params, listener);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


}
