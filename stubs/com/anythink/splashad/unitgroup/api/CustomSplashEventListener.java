// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.splashad.unitgroup.api.CustomSplashEventListener), which no registry serves.
package com.anythink.splashad.unitgroup.api;

public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();
}
