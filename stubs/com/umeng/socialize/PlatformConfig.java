// Stand-in for Umeng's social SDK (com.umeng.socialize), which no registry serves: keeps the WeChat app keys.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId = "";

    public static void setWeixin(String id, String secret) {
        weixinId = id;
    }
}
