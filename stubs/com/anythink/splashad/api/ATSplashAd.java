// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.splashad.api.ATSplashAd), which no registry serves.
// A placeholder ad: loadAd() makes it ready on the next turn of the main loop; show() puts a plain
// view into the container, reports the show, and dismisses itself after SHOW_MILLIS. A tap on the
// view reports a click.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ATSplashExListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        final ATAdInfo info = new ATAdInfo();
        final TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow(info);
        handler.postDelayed(() -> {
            container.removeView(view);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }, SHOW_MILLIS);
    }
}
