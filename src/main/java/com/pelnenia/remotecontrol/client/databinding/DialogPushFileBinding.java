/*
 * Abstract binding for the push-file dialog layout. It holds the file name and file size TextViews
 * and the file icon, all passed in by a subclass constructor, and declares no bindable variables.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPushFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final ImageView fileIcon;

  public DialogPushFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileNameText, TextView fileSizeText, ImageView fileIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
    this.fileIcon = fileIcon;
  }
}
