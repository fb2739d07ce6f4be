// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.splashad.unitgroup.api.CustomSplashAdapter), which no registry serves.
// Base of a custom network's splash adapter.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    protected CustomSplashEventListener mImpressionListener;

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, ViewGroup container);

    /** 0: the splash slot is not a mixed-format one. */
    public int getMixedFormatAdType() {
        return 0;
    }
}
