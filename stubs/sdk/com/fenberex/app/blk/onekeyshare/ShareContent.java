// Stand-in for ShareSDK's one-key share (imported by the app as
// com.fenberex.app.blk.onekeyshare.ShareContent). Nothing is sent: show() keeps to a dialog that
// tells what would be shared, to which platform.
package com.fenberex.app.blk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

public class ShareContent {

    private String platform;
    private String title;
    private String text;
    private String titleUrl;
    private String url;
    private String siteUrl;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSilent(boolean silent) {
        // what would be shared is always shown: there is no share service to send it to silently
    }

    public void show(Context context) {
        StringBuilder message = new StringBuilder();
        message.append("标题: ").append(title).append('\n');
        message.append("内容: ").append(text).append('\n');
        if (titleUrl != null) {
            message.append("标题链接: ").append(titleUrl).append('\n');
        }
        if (url != null) {
            message.append("链接: ").append(url).append('\n');
        }
        if (siteUrl != null) {
            message.append("网站: ").append(siteUrl).append('\n');
        }
        new AlertDialog.Builder(context).setTitle("分享到 " + platform).setMessage(message.toString())
                .setPositiveButton("确定", null).show();
    }
}
