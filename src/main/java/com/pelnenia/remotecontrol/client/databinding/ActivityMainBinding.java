/*
 * Declares typed view fields for the main screen (status text, content layout, card, title, icon,
 * fragment container and bottom navigation) plus a bindable Boolean state that the subclass turns
 * into view updates. The view fields are final and set in the constructor. The state is replaced
 * through setState and read back through getState.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Observable holder of the on/off state; the subclass listens to it, so a later set on the field
   * refreshes the views.
   */
  @Bindable
  public ObservableField<Boolean> mState;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, ConstraintLayout contentLayout, CardView card, TextView titleText,
      ImageView icon, FrameLayout fragmentContainer, BottomNavigationView bottomNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.card = card;
    this.titleText = titleText;
    this.icon = icon;
    this.fragmentContainer = fragmentContainer;
    this.bottomNav = bottomNav;
  }

  /**
   * Implementations register the field for change events and schedule a rebind.
   */
  public abstract void setState(@Nullable ObservableField<Boolean> state);

  /**
   * Returns the holder last passed to setState, or null before any call.
   */
  @Nullable
  public ObservableField<Boolean> getState() {
    return mState;
  }
}
