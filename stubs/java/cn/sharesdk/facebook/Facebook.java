// Stand-in for cn.sharesdk.facebook.Facebook (ShareSDK Facebook platform): its name and its ShareParams.
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook {
    public static final String NAME = "Facebook";

    public static class ShareParams extends Platform.ShareParams {
    }
}
