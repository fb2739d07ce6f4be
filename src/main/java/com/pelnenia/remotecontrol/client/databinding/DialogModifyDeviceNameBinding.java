/*
 * Abstract binding for the modify-device-name dialog. It holds the close icon view and a bindable
 * NameEditor handler, and leaves setHandler to the subclass, which marks the handler dirty and
 * rebinds.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.dialog.ModifyDeviceNameDialog;

public abstract class DialogModifyDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @Bindable
  public ModifyDeviceNameDialog.NameEditor mHandler;

  public DialogModifyDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
  }

  public abstract void setHandler(@Nullable ModifyDeviceNameDialog.NameEditor handler);

  @Nullable
  public ModifyDeviceNameDialog.NameEditor getHandler() {
    // Returns the handler last stored by setHandler, or null before one is set.
    return mHandler;
  }
}
