// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.nativead.api.ATNativePrepareExInfo), which no registry serves.
// The views NativeAd.prepare wires: the click views and the close button.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareExInfo {
    List<View> clickViews = new ArrayList<>();
    View closeView;

    public void setCreativeClickViewList(List<View> clickViews) {
        this.clickViews = clickViews;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public void setAdLogoView(View adLogoView) {
    }

    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams layoutParams) {
    }
}
