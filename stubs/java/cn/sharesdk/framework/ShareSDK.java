// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK).
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
