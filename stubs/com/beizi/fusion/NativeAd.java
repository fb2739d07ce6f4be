// Stand-in for the BeiZi fusion ad SDK (com.beizi.fusion.NativeAd), which no registry serves.
// A placeholder ad: loadAd() delivers a plain view on the next turn of the main loop; a tap on it
// reports a click.
package com.beizi.fusion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class NativeAd {
    private final Context context;
    private final NativeAdListener listener;

    public NativeAd(Context context, String unitId, NativeAdListener listener, long timeoutMillis, int count) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(float widthDp, float heightDp) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView view = new TextView(context);
            view.setText("Ad");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.DKGRAY);
            view.setTextColor(Color.WHITE);
            view.setOnClickListener(v -> listener.onAdClick());
            listener.onAdLoaded(view);
        });
    }

    public int getECPM() {
        return 0;
    }

    public void resume() {
    }

    public void destroy() {
    }
}
