/*
 * Holds typed references to an ad view and the card around it for a list item, stored once by the
 * constructor from views a subclass has located.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.ad.library.ad.widget.SelfRenderAdView;

public abstract class ItemPushTempAdBinding extends ViewDataBinding {
  @NonNull
  public final SelfRenderAdView adView;

  @NonNull
  public final CardView cardView;

  public ItemPushTempAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelfRenderAdView adView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.cardView = cardView;
  }
}
