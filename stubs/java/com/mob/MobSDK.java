// Stand-in for com.mob.MobSDK (MobTech SDK core): there is no service to sign in to, so init does nothing.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context, String appKey, String appSecret) {
    }
}
