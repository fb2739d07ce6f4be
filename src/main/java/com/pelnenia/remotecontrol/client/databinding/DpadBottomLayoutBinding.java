/*
 * Holds direct references to seven child views of the d-pad bottom layout: a function button, a
 * frame, an image, a volume button, a wave header and two texts. It uses plain view binding, with
 * no observable state. bind looks up each child by id in a fixed order and builds the holder only
 * when every lookup succeeds. Otherwise it throws, naming the first id that was not found. getRoot
 * returns the view given to bind, so this class never inflates anything itself.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.wave.MultiWaveHeader;
import com.pelnenia.remotecontrol.client.widget.DpadFunctionButton;
import com.pelnenia.remotecontrol.client.widget.DpadVolumeButton;

public final class DpadBottomLayoutBinding implements ViewBinding {
    @NonNull
    public final DpadFunctionButton functionButton;
    @NonNull
    public final FrameLayout layout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View rootView;
    @NonNull
    public final DpadVolumeButton volumeButton;
    @NonNull
    public final MultiWaveHeader waveHeader;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * The wave header parameter is named twoSixMajor but is stored in waveHeader; arguments are
     * matched by position.
     */
    public DpadBottomLayoutBinding(@NonNull View rootView, @NonNull DpadFunctionButton functionButton, @NonNull FrameLayout layout, @NonNull ImageView imageView, @NonNull DpadVolumeButton volumeButton, @NonNull MultiWaveHeader twoSixMajor, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.functionButton = functionButton;
        this.layout = layout;
        this.imageView = imageView;
        this.volumeButton = volumeButton;
        this.waveHeader = twoSixMajor;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * rootView must already contain all seven children, because findChildViewById searches only
     * beneath it.
     */
    @NonNull
    public static DpadBottomLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a failed check leaves it naming
        // exactly that view. For example, if the image view lookup returns null, id keeps that
        // value and the remaining four lookups never run.
        int id = 2131231111;
        DpadFunctionButton functionButton = (DpadFunctionButton) ViewBindings.findChildViewById(rootView, 2131231111);
        if (functionButton != null) {
            id = 2131231428;
            FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131231428);
            if (layout != null) {
                id = 2131231429;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131231429);
                if (imageView != null) {
                    id = 2131233191;
                    DpadVolumeButton volumeButton = (DpadVolumeButton) ViewBindings.findChildViewById(rootView, 2131233191);
                    if (volumeButton != null) {
                        id = 2131233193;
                        MultiWaveHeader twoSixMajor = (MultiWaveHeader) ViewBindings.findChildViewById(rootView, 2131233193);
                        if (twoSixMajor != null) {
                            id = 2131233194;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131233194);
                            if (titleText != null) {
                                id = 2131233195;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131233195);
                                if (subtitleText != null) {
                                    return new DpadBottomLayoutBinding(rootView, functionButton, layout, imageView, volumeButton, twoSixMajor, titleText, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when some lookup returned null; getResourceName turns the
        // numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout mismatch fail at bind time instead of leaving a null in a
        // @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
