/*
 * Abstract holder for a layout with a text input and a text view. A subclass finds both views and
 * passes them to the constructor, which stores them once as final fields.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRedeemCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView redeemText;

  public ActivityRedeemCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeInput, TextView redeemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.redeemText = redeemText;
  }
}
