// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK WeChat platform): its name only.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
