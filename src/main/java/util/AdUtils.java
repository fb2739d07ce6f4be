package util;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public final class AdUtils {

    private AdUtils() {
    }

    /**
     * The id of the ad network that filled the ad, or 0 when the SDK gives no ad info.
     */
    public static int convertAdInfo(ATAdInfo adInfo) {
        return adInfo != null ? adInfo.getNetworkFirmId() : 0;
    }

    public static void showView(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }
}
