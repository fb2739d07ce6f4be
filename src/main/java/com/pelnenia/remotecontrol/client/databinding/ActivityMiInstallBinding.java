/*
 * Exposes a layout's title TextView and its WebView as final fields set once by the subclass
 * constructor; the layout has no bindable variables, so callers configure both views directly.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMiInstallBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  public ActivityMiInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.webView = webView;
  }
}
