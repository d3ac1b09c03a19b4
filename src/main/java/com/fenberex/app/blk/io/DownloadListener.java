package com.fenberex.app.blk.io;

/**
 * Callbacks for FileDownloadTask: onStart2 before the download, onFinished with its result, then
 * onEnd.
 */
public interface DownloadListener
{

    public void onFinished(boolean s);
    
    public void onStart2();
    
    public void onEnd();
}
