/*
 * Declares the permission screen's binding: a SwitchButton field set once in the constructor, and
 * a bindable StoragePermissionHolder. In the subclass, the holder's storage flag drives a label
 * and the holder's method handles clicks.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.pelnenia.remotecontrol.client.ui.activity.PermissionActivity;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton switchButton;

  /**
   * Set only through setState, and null until then.
   */
  @Bindable
  public PermissionActivity.StoragePermissionHolder mState;

  public ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
  }

  /**
   * Implementations store the holder and schedule a rebind.
   */
  public abstract void setState(@Nullable PermissionActivity.StoragePermissionHolder state);
}
