/*
 * Holds typed handles to the D-pad screen's views: the two included layouts as their own bindings,
 * plus the multi-nav button. The constructor assigns them once and passes the binding component,
 * the root and the observed-field count to ViewDataBinding.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.widget.DpadMultiNavButton;

public abstract class FragmentDpadBinding extends ViewDataBinding {
  @NonNull
  public final DpadBottomLayoutBinding bottomLayout;

  @NonNull
  public final DpadMultiNavButton multiNavButton;

  @NonNull
  public final DpadTopLayoutBinding topLayout;

  public FragmentDpadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DpadBottomLayoutBinding bottomLayout, DpadMultiNavButton multiNavButton,
      DpadTopLayoutBinding topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.multiNavButton = multiNavButton;
    this.topLayout = topLayout;
  }
}
