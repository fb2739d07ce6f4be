package callback;

import androidx.lifecycle.LifecycleOwner;

import util.AdLog;

/**
 * The create, start and stop events of the ad views and ads, which need no action beyond the log.
 */
public final class AdLifecycleHelper {

    private AdLifecycleHelper() {
    }

    public static void onCreate(Object observer, LifecycleOwner owner) {
        AdLog.log("onCreate " + observer.getClass().getSimpleName() + " " + owner);
    }

    public static void onStart(Object observer, LifecycleOwner owner) {
        AdLog.log("onStart " + observer.getClass().getSimpleName() + " " + owner);
    }

    public static void onStop(Object observer, LifecycleOwner owner) {
        AdLog.log("onStop " + observer.getClass().getSimpleName() + " " + owner);
    }
}
