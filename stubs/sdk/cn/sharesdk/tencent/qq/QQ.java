// Stand-in for ShareSDK's QQ platform: only its NAME, which names the platform to share to.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
