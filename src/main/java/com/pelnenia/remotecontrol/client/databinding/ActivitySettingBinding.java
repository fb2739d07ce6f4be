/*
 * Abstract holder for a layout with two switch widgets. A subclass locates both switches and
 * passes them to the constructor, which keeps them as final fields.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton firstSwitch;

  @NonNull
  public final SwitchButton secondSwitch;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton firstSwitch, SwitchButton secondSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
  }
}
