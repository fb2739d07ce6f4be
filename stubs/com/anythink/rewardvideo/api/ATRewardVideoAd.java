// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.rewardvideo.api.ATRewardVideoAd), which no registry serves.
// A placeholder ad: load() makes it ready on the next turn of the main loop; show() lays a plain
// view over the activity, "plays" for PLAY_MILLIS, then reports the end and grants the reward. A
// tap on the view closes it, before the end without the reward.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

public class ATRewardVideoAd {
    public static final long PLAY_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        final ATAdInfo info = new ATAdInfo();
        final ViewGroup root = activity.findViewById(android.R.id.content);
        final TextView view = new TextView(activity);
        view.setText("Rewarded video");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        final Runnable end = () -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
            }
        };
        view.setOnClickListener(v -> {
            handler.removeCallbacks(end);
            root.removeView(view);
            if (listener != null) listener.onRewardedVideoAdClosed(info);
        });
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (listener != null) listener.onRewardedVideoAdPlayStart(info);
        handler.postDelayed(end, PLAY_MILLIS);
    }
}
