// Stand-in for the BeiZi fusion ad SDK (com.beizi.fusion.SplashAd), which no registry serves.
// A placeholder ad: loadAd() is ready on the next turn of the main loop; show() puts a plain view
// into the container, reports the show, and closes itself after SHOW_MILLIS.
package com.beizi.fusion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String unitId, AdListener listener, long timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        handler.post(listener::onAdLoaded);
    }

    public int getECPM() {
        return 0;
    }

    public void show(final ViewGroup container) {
        final TextView view = new TextView(container.getContext());
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> listener.onAdClicked());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShown();
        handler.postDelayed(() -> {
            container.removeView(view);
            listener.onAdClosed();
        }, SHOW_MILLIS);
    }
}
