// Stand-in for Umeng's common SDK set-up (com.umeng.commonsdk.UMConfigure), which no registry serves.
// Analytics services are not rebuilt here: it only records that it was set up.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        Log.d("Analytics", "pre-init, channel " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("Analytics", "init, channel " + channel);
    }
}
