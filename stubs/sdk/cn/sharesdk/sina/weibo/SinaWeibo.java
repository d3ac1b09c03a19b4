// Stand-in for ShareSDK's SinaWeibo platform: only its NAME, which names the platform to share to.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
