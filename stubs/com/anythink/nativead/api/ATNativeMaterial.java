// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.nativead.api.ATNativeMaterial), which no registry serves.
// The placeholder ad's material: a title, a description and a button text, no images.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

import com.anythink.core.api.IATThirdPartyMaterial;

public class ATNativeMaterial implements IATThirdPartyMaterial {

    @Override
    public String getTitle() {
        return "Ad";
    }

    @Override
    public String getDescriptionText() {
        return "Placeholder ad";
    }

    @Override
    public String getIconImageUrl() {
        return null;
    }

    @Override
    public View getAdIconView() {
        return null;
    }

    @Override
    public String getCallToActionText() {
        return "Open";
    }

    @Override
    public String getMainImageUrl() {
        return null;
    }

    @Override
    public int getMainImageHeight() {
        return 0;
    }

    @Override
    public int getMainImageWidth() {
        return 0;
    }

    @Override
    public String getAdChoiceIconUrl() {
        return null;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public String getAdFrom() {
        return null;
    }

    @Override
    public String getDomain() {
        return null;
    }

    @Override
    public View getAdMediaView(Object... object) {
        return null;
    }
}
