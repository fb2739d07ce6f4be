/*
 * Exposes the three views of a layout that pairs a SwitchButton with a seek bar and a text view,
 * as final fields set once by the subclass constructor. The layout has no bindable variables, so
 * callers use these fields directly to read and update the views.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

public abstract class ActivityEyeProtectionModeBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView valueText;

  public ActivityEyeProtectionModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButton switchButton, AppCompatSeekBar seekBar,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.seekBar = seekBar;
    this.valueText = valueText;
  }
}
