/*
 * Process-wide static holder for the SDK's application context, core object, settings, device info
 * and status values. init must run first: it records the start time and application context and
 * builds the SdkCore from them. getDeviceInfo later builds its DeviceInfo from that same context.
 * The remaining state is read through plain getters.
 */
package core;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import sdk.DeviceInfo;
import sdk.SdkCore;
import sdk.SdkSettings;

/**
 * 保存基础数据、SDK信息数据、全局配置数据
 */
public final class GlobalState {
    @SuppressLint("StaticFieldLeak")
    public static SdkCore sdkCore;
    public static SdkSettings sdkSettings = new SdkSettings();
    public static SettingsStore settingsStore = new SettingsStore();
    /**
     * volatile so that the double-checked locking in getDeviceInfo publishes a fully built
     * DeviceInfo to other threads.
     */
    public static volatile DeviceInfo deviceInfo = null;
    public static long startTime;
    public static String channel = "default";
    public static boolean debugMode;

    public static volatile int statusCode;
    public static volatile String currentCode;
    /**
     * Starts null, and getCodeNames returns the field itself rather than a copy.
     */
    public static volatile ConcurrentHashMap<Integer, String> codeNames;

    public static ConcurrentHashMap<Integer, String> getCodeNames() {
        return codeNames;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static SettingsStore getSettingsStore() {
        return settingsStore;
    }

    public static SdkSettings getSdkSettings() {
        return sdkSettings;
    }

    public static DeviceInfo getDeviceInfo() {
        // The check is repeated inside the lock so that only one thread creates the DeviceInfo; if
        // this runs while appContext is still unset, null is passed to DeviceInfo.
        if (deviceInfo == null) {
            synchronized (GlobalState.class) {
                if (deviceInfo == null) {
                    deviceInfo = new DeviceInfo(appContext);
                }
            }
        }
        return deviceInfo;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static String getCurrentCode() {
        return currentCode;
    }

    public static Context appContext;

    public static SdkCore getSdkCore() {
        return sdkCore;
    }

    public static void init(Context app, SdkInfoProvider provider) {
        GlobalState.startTime = System.currentTimeMillis();
        GlobalState.appContext = app;
        GlobalState.sdkCore = new SdkCore(appContext, provider);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static int getStatusCode() {
        return statusCode;
    }

    public static String getChannel() {
        return channel;
    }
}
