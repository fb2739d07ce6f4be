/*
 * Declares the My screen's view handles plus one bindable MyFragment.MyActions handler.
 * FragmentMyBindingImpl fills the fields from its slot array. It calls the handler's methods from
 * its click and long-click dispatch.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.fragment.MyFragment;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView settingsImage;

  /**
   * The implementation reads this at click time, so replacing it redirects every item click
   * without rewiring any view. While it is null, clicks do nothing and the long click returns
   * false.
   */
  @Bindable
  public MyFragment.MyActions mHandler;

  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatButton logoutButton, FrameLayout avatarContainer,
      AppCompatImageView avatarImage, AppCompatImageView arrowImage, TextView versionText,
      ImageView settingsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.logoutButton = logoutButton;
    this.avatarContainer = avatarContainer;
    this.avatarImage = avatarImage;
    this.arrowImage = arrowImage;
    this.versionText = versionText;
    this.settingsImage = settingsImage;
  }

  /**
   * The implementation stores the handler, sets dirty bit 0 and requests a rebind.
   */
  public abstract void setHandler(@Nullable MyFragment.MyActions handler);
}
