/*
 * Abstract holder that exposes seven child views of a layout as final fields, each set once by the
 * constructor. A subclass finds them in the inflated tree and passes them in, while
 * ViewDataBinding keeps the root and the binding component.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.ad.library.ad.widget.SelfRenderAdView;

public abstract class ActivityRemoteControlBinding extends ViewDataBinding {
  @NonNull
  public final SelfRenderAdView adView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * All seven views are positional and two of them are FrameLayouts, so swapping topFrame and
   * bottomFrame at a call site would still compile but bind the wrong views.
   */
  public ActivityRemoteControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelfRenderAdView adView, CardView cardView, FrameLayout topFrame,
      TextView titleText, AppCompatImageView iconImage, ImageView backgroundImage,
      FrameLayout bottomFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.cardView = cardView;
    this.topFrame = topFrame;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.backgroundImage = backgroundImage;
    this.bottomFrame = bottomFrame;
  }
}
