// Stand-in for Tencent Bugly's crash report SDK (com.tencent.bugly.crashreport.CrashReport). The served SDK
// reports to its maker's servers from the moment it starts, which no run here may reach, and crash-report
// services are not rebuilt: this only records that reporting was set up.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.d("CrashReport", "crash reporting set up, debug " + debug);
    }
}
