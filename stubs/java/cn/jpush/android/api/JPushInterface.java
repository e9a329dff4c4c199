// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK): no push service; it keeps the alias it is given and answers at once.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String alias;

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
    }
}
