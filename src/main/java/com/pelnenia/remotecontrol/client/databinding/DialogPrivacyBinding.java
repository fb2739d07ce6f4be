/*
 * Abstract binding for the privacy dialog layout. It holds five TextViews supplied by the subclass
 * constructor and declares no bindable variables, so the binding never sets text or listeners on
 * these views itself.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView linkText;

  public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView titleText, TextView cancelText, TextView confirmText,
      TextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.linkText = linkText;
  }
}
