// Stand-in for ShareSDK's WechatMoments platform: only its NAME, which names the platform to share to.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
