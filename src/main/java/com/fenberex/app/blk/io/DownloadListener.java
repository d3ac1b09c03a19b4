package com.fenberex.app.blk.io;

/**
 * Callbacks for FileDownloadTask: onDownloadStart before the download, onFinished with its result, then
 * onEnd.
 */
public interface DownloadListener
{

    public void onFinished(boolean success);
    
    public void onDownloadStart();
    
    public void onEnd();
}
