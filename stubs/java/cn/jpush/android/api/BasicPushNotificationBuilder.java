// Stand-in for cn.jpush.android.api.BasicPushNotificationBuilder (JPush SDK).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
