// Stand-in for the BeiZi fusion ad SDK (com.beizi.fusion.BeiZis), which no registry serves.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {

    public static void init(Context context, String appId) {
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
