/*
 * Declares the device-list screen's eight views and five bindable variables: a view state, a name
 * text, collapsed and loading flags, and a click handler. The constructor only stores the views it
 * is handed. Each setter is abstract, so the implementation can set its own dirty bits and observe
 * the fields, while the getters return the stored value as it is, including null.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnenia.remotecontrol.client.ui.activity.DeviceListActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The implementation observes the button, hint, title and subtitle fields of this object
   * separately. Replacing the object and changing one of its fields therefore trigger different
   * rebind work.
   */
  @Bindable
  public DeviceListActivity.ViewState mDeviceViewModel;

  /**
   * Its value becomes the text of one view in the implementation; an unset field or a null value
   * gives null text.
   */
  @Bindable
  public ObservableField<String> mNameText;

  /**
   * Unset or holding null, it binds the same as false, because the implementation unboxes it with
   * safeUnbox.
   */
  @Bindable
  public ObservableField<Boolean> mCollapsedFlag;

  /**
   * The help and hide-bottom clicks and the close callback all reach this handler in the
   * implementation.
   */
  @Bindable
  public DeviceListActivity.ClickHandler mClickHandler;

  /**
   * Has the same null handling as the collapsed flag and drives the visibility of one view in the
   * implementation.
   */
  @Bindable
  public ObservableField<Boolean> mLoadingFlag;

  /**
   * The views arrive already cast from the implementation's slot array, in the order of these
   * parameters.
   */
  public ActivityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, ImageView leftIcon, ImageView rightIcon,
      AppCompatImageView emptyIcon, MagicIndicator tabIndicator, RecyclerView deviceList,
      LinearLayoutCompat bottomBar, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.emptyIcon = emptyIcon;
    this.tabIndicator = tabIndicator;
    this.deviceList = deviceList;
    this.bottomBar = bottomBar;
    this.pager = pager;
  }

  public abstract void setClickHandler(@Nullable DeviceListActivity.ClickHandler clickHandler);

  @Nullable
  public DeviceListActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setDeviceViewModel(@Nullable DeviceListActivity.ViewState deviceViewModel);

  @Nullable
  public DeviceListActivity.ViewState getDeviceViewModel() {
    return mDeviceViewModel;
  }

  public abstract void setLoadingFlag(@Nullable ObservableField<Boolean> loadingFlag);

  @Nullable
  public ObservableField<Boolean> getLoadingFlag() {
    return mLoadingFlag;
  }

  public abstract void setCollapsedFlag(@Nullable ObservableField<Boolean> collapsedFlag);

  @Nullable
  public ObservableField<Boolean> getCollapsedFlag() {
    return mCollapsedFlag;
  }

  public abstract void setNameText(@Nullable ObservableField<String> nameText);

  @Nullable
  public ObservableField<String> getNameText() {
    return mNameText;
  }
}
