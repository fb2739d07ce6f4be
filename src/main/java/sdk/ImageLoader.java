package sdk;

import android.content.Context;
import android.widget.ImageView;

import app.common.NetworkUtils;
import app.vip.VipStatus;

/**
 * The ad SDK's entry: MyApp initialises it, the splash screen switches it off for members, and
 * the ad library reads the context, the network state and the switch, and loads ad images through
 * the loader the app sets.
 */
public final class ImageLoader {

    /** Loads url into view, showing placeholder until it arrives. */
    public interface Loader {
        void load(ImageView view, String url, int placeholder);
    }

    public static Context context;
    public static boolean debug;
    private static boolean enabled = true;
    private static Loader loader;

    private ImageLoader() {
    }

    public static void init(Context app, String appId, String appKey) {
        context = app.getApplicationContext();
    }

    public static void configure(boolean debug, String[] options, int level) {
        ImageLoader.debug = debug;
    }

    public static void setImageLoader(Loader imageLoader) {
        loader = imageLoader;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Off once the app switched ads off or the signed-in user is a member.
     */
    public static boolean isSdkEnabled() {
        return enabled && VipStatus.INSTANCE.isNonVip();
    }

    public static boolean isNetworkAvailable() {
        return context != null && NetworkUtils.INSTANCE.isConnected(context);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        if (loader != null) {
            loader.load(view, url, placeholder);
        }
    }
}
