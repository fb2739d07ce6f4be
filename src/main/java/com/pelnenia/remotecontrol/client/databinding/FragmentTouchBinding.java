/*
 * Declares the touch-pad layout's views: the touch pad, an indicator image, and bindings for the
 * top and bottom included layouts. Each is final and set once by the constructor. The
 * constructor's imageView parameter is stored as indicatorImage, and no bindable variable is
 * declared.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.widget.TouchPadView;

public abstract class FragmentTouchBinding extends ViewDataBinding {
  public FragmentTouchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DpadBottomLayoutBinding bottomLayout, ImageView imageView, DpadTopLayoutBinding topLayout,
      TouchPadView touchPad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.indicatorImage = imageView;
    this.topLayout = topLayout;
    this.touchPad = touchPad;
  }

  @NonNull
  public final DpadBottomLayoutBinding bottomLayout;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final DpadTopLayoutBinding topLayout;

  @NonNull
  public final TouchPadView touchPad;
}
