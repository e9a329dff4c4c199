// Stand-in for cn.sharesdk.framework.Platform (ShareSDK): no share service; share() keeps what it was given and reports completion.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;
    public static Platform lastPlatform;
    public static ShareParams lastShared;

    public final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        lastPlatform = this;
        lastShared = params;
        // Sends nothing: records the call in static fields and calls onComplete at once, unlike
        // ShareSDK, which shares with the platform asynchronously.
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {
        public int shareType;
        public String text;
        public String url;
        public String title;
        public String imageUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
