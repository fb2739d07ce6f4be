/*
 * Holds typed references to the views of an ad-bearing picture-folder list item: an ad view, a
 * card, a title and three images. A subclass locates these views and hands them to the
 * constructor, which stores them once. Callers then reach the views through the final fields
 * without any lookups.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.ad.library.ad.widget.SelfRenderAdView;

public abstract class ItemPushPicFolderAdBinding extends ViewDataBinding {
  @NonNull
  public final SelfRenderAdView adView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  public ItemPushPicFolderAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelfRenderAdView adView, CardView cardView, TextView titleView, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird) {
    // ItemPushPicFolderAdBindingImpl passes 0 here, because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
  }
}
