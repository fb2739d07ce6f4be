/*
 * Declares the view and the variable shared by the base dialog binding. The subclass passes in a
 * LinearLayout, kept as contentLayout, and implements the abstract setDialog to store the
 * CustomBaseDialog that getDialog returns.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * Written by the subclass's setDialog. It is null until a dialog is set.
   */
  @Bindable
  public com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog mDialog;

  public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // contentLayout is whatever view the subclass passes in. It need not be the binding's root view.
    this.contentLayout = rootLayout;
  }

  public abstract void setDialog(
      @Nullable com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog dialog);

  @Nullable
  public com.pelnenia.remotecontrol.client.ui.dialog.CustomBaseDialog getDialog() {
    return mDialog;
  }
}
