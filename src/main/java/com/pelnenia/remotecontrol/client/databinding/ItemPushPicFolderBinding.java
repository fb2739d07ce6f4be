/*
 * Holds typed references to a list item's three images and its title, set once by the constructor
 * from views a subclass has already located, so callers can reach them without lookups.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPushPicFolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are stored as given; ItemPushPicFolderBindingImpl decides which located view fills
   * each one.
   */
  public ItemPushPicFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.titleView = titleView;
  }
}
