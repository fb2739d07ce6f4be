// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.IATThirdPartyMaterial), which no registry serves.
// The texts and images of a native ad.
package com.anythink.core.api;

import android.graphics.Bitmap;
import android.view.View;

public interface IATThirdPartyMaterial {
    String getTitle();

    String getDescriptionText();

    String getIconImageUrl();

    View getAdIconView();

    String getCallToActionText();

    String getMainImageUrl();

    int getMainImageHeight();

    int getMainImageWidth();

    String getAdChoiceIconUrl();

    Bitmap getAdLogo();

    String getAdFrom();

    String getDomain();

    View getAdMediaView(Object... object);
}
