/*
 * Adapts a BeiZi native ad to the CustomNativeAd base type, starting the load as soon as the
 * object is constructed. The SDK listener turns click, close and shown events into the base class
 * notify calls. On success it stores the loaded view in adView, stretches it to fill its parent,
 * hands it out through getAdMediaView, and reports the outcome to the caller's AdLoadListener.
 * destroy and onResume pass lifecycle changes on to the BeiZi ad.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;

public class NativeAdWrapper extends CustomNativeAd {
    public NativeAd nativeAd;
    public View adView;

    public interface AdLoadListener {
        void onLoadSuccess(NativeAd nativeAd);

        void onLoadFailed(int ecode);
    }

    /**
     * The listener may be null; both load outcomes check it before calling.
     */
    public NativeAdWrapper(Context context, String adUnitId, final AdLoadListener listener) {
        // The width is computed once and reused, both for the load request and, converted back to
        // pixels, to find the image inside the loaded view.
        final float width = getScreenWidthDp(context);
        nativeAd = new NativeAd(context, adUnitId, new NativeAdListener() {
            @Override
            public void onAdClick() {
                notifyAdClicked();
            }

            @Override
            public void onAdClosed() {
                notifyAdDislikeClick();
            }

            @Override
            public void onAdFailed(int errorcode) {
                Log.d("anythink", "BeiZiExpressNativeAd onAdFailed " + errorcode);
                if (listener != null) {
                    listener.onLoadFailed(errorcode);
                }
            }

            @Override
            public void onAdClosed(View view) {
                notifyAdDislikeClick();
            }

            @Override
            public void onAdLoaded(View view) {
                // The view is stored before the listener fires, so getAdMediaView already returns
                // it when onLoadSuccess runs.
                setAdView(NativeAdWrapper.this, view);

                if (getAdView(NativeAdWrapper.this) instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) getAdView(NativeAdWrapper.this);
                    int newW = convertDp(NativeAdWrapper.this, view.getContext(), width);
                    // Only an ImageView whose layout width equals the screen width in pixels is
                    // changed; if none matches, the loaded view tree is left as it is.
                    ImageView imageView = locateImageView(NativeAdWrapper.this, vg, newW);
                    if (imageView != null) {
                        imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        imageView
                                .getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                // Runs for every loaded view, whether or not it is a ViewGroup, and replaces
                // whatever layout params it had.
                getAdView(NativeAdWrapper.this).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                Log.d("anythink", "BeiZiExpressNativeAd onAdLoaded " + getNativeAd(NativeAdWrapper.this).getECPM());
                if (listener != null) {
                    listener.onLoadSuccess(getNativeAd(NativeAdWrapper.this));
                }
            }

            @Override
            public void onAdShown() {
                notifyAdImpression();
            }
        }, 5000L, 1);
        nativeAd.loadAd(width, 0f);
    }

    public static View getAdView(NativeAdWrapper nativeAdWrapper) {
        return nativeAdWrapper.adView;
    }

    public static View setAdView(NativeAdWrapper nativeAdWrapper, View adView) {
        nativeAdWrapper.adView = adView;
        return adView;
    }

    public static int convertDp(NativeAdWrapper nativeAdWrapper, Context context, float dp) {
        return nativeAdWrapper.dpToPx(context, dp);
    }

    public static ImageView locateImageView(NativeAdWrapper nativeAdWrapper, ViewGroup vg, int newW) {
        return nativeAdWrapper.findImageView(vg, newW);
    }

    public static NativeAd getNativeAd(NativeAdWrapper nativeAdWrapper) {
        return nativeAdWrapper.nativeAd;
    }

    @Override
    public void destroy() {
        super.destroy();

        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10.5 dp at density 1.5
        // gives (int)(15.75 + 0.5) = 16.
        final int pxValue = (int) (dp * density + 0.5f);
        return pxValue;
    }

    /**
     * Searches depth-first in child order and returns the first match, so an ImageView nested in
     * an earlier child wins over a later direct child; an empty group or no match gives null.
     */
    public final ImageView findImageView(ViewGroup vg, int newW) {
        int childcount = vg.getChildCount();
        if (childcount > 0) {
            for (int i = 0; i < childcount; i++) {
                View child = vg.getChildAt(i);
                if (child instanceof ImageView && child.getLayoutParams().width == newW) {
                    return (ImageView) child;
                } else if (child instanceof ViewGroup) {
                    ImageView found = findImageView((ViewGroup) child, newW);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public View getAdMediaView(Object... object) {
        // Returns null until onAdLoaded has stored a view.
        if (adView != null) {
            return adView;
        }
        return null;
    }

    /**
     * 屏幕宽度（dp）
     */
    public final float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;

        float tmp = 1.0f;
        // A zero or negative density falls back to 1, so the division below never divides by zero.
        if (density <= 0.f) {
            density = tmp;
        }
        // The 0.5 is added to the float quotient, e.g. 1080 px wide at density 3.0 gives 360.5.
        float screenWidthDp = (float) (context.getResources()
                .getDisplayMetrics().widthPixels / density + 0.5f);
        return screenWidthDp;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (nativeAd != null) {
            nativeAd.resume();
        }
    }
}
