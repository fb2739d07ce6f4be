/*
 * Abstract base for the loading dialog binding; it only forwards construction to ViewDataBinding.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
