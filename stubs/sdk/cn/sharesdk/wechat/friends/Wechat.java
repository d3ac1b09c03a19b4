// Stand-in for ShareSDK's Wechat platform: only its NAME, which names the platform to share to.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
