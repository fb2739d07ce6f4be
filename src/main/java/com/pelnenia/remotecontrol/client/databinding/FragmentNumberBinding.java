/*
 * Holds typed handles to the number screen's views, all assigned once by the constructor, and
 * declares no bindable variables. The handles are the shared bottom include, the left and right
 * function buttons, the multi-nav button and the three row layouts.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.widget.DpadFunctionButton;
import com.pelnenia.remotecontrol.client.widget.DpadMultiNavButton;

public abstract class FragmentNumberBinding extends ViewDataBinding {
  @NonNull
  public final DpadBottomLayoutBinding bottomLayout;

  @NonNull
  public final DpadFunctionButton leftButton;

  @NonNull
  public final DpadFunctionButton rightButton;

  @NonNull
  public final DpadMultiNavButton multiNavButton;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final LinearLayout bottomRow;

  /**
   * Takes the observed-field count for ViewDataBinding first, then the views in field order.
   * Nothing here checks them for null.
   */
  public FragmentNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DpadBottomLayoutBinding bottomLayout, DpadFunctionButton leftButton,
      DpadFunctionButton rightButton, DpadMultiNavButton multiNavButton, LinearLayout topRow,
      LinearLayout middleRow, LinearLayout bottomRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.multiNavButton = multiNavButton;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
  }
}
