/*
 * Runs a GET download on an AsyncTask background thread. The background step yields a Boolean,
 * which onPostExecute passes to notifyResult.
 */
package com.fenberex.app.blk.io;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL to a file. The listener gets onDownloadStart before the work, then onFinished with
 * the result and onEnd, on the UI thread.
 */
public class FileDownloadTask extends AsyncTask
{
    private DownloadListener listener;

    public FileDownloadTask(DownloadListener listener)
    {
        this.listener = listener;
    }

    // argsArray[0] holds the source URL and the target file path.
    protected Boolean download(String[]... argsArray)
    {
        // argsArray is the varargs array from doInBackground, and only its first element is used.
        String[] args = argsArray[0];
        Boolean flag = false;
        OutputStream fos = null;
        BufferedInputStream bi = null;

        // A missing target file is created first, and if that fails false is returned before any
        // network access.
        File file = new File(args[1]);
        if (!file.exists())
        {
            try
            {
                file.createNewFile();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return false;
            }
        }
        try
        {
            URL url = new URL(args[0]);
            // The file is opened, and so truncated, before the response code is known, so a
            // non-200 reply leaves it empty and returns false.
            fos = new FileOutputStream(file);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Timeouts are in milliseconds: 3 * 1000 gives 3 s to connect, and 5 * 1000 gives 5 s
            // between reads.
            conn.setConnectTimeout(3 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {

                bi = new BufferedInputStream(conn.getInputStream());
                // Copies through a 1 MiB buffer (1024 * 1024 bytes) until read returns -1.
                byte[] b = new byte[1024 * 1024];
                int cc;
                while ((cc = bi.read(b)) != -1)
                {
                    fos.write(b, 0, cc);
                }
                fos.flush();
                flag = true;
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        finally
        {
            // A failure while closing returns false from the finally block, which overrides a
            // completed copy.
            try
            {
                if (bi != null)
                {
                    bi.close();
                }
                if (fos != null)
                {
                    fos.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }

        return flag;
    }

    protected void notifyResult(Boolean success)
    {
        super.onPostExecute(success);
        if (listener != null)
        {
            listener.onFinished(success);
        }
        // The listener must be non-null: this call and onDownloadStart use it unchecked.
        listener.onEnd();
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        // The cast succeeds only if the varargs array itself is a String[][], for example when
        // execute receives new String[][]{{url, path}}; otherwise it throws ClassCastException.
        return download((String[][]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        notifyResult((Boolean) result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        listener.onDownloadStart();
    }
}
