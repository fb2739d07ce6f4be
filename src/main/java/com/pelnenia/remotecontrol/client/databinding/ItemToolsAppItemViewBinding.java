/*
 * Declares the typed views and two bindable values for one app entry in the tools list: the
 * installed app shown and the click handler. A subclass's abstract setters store a value, flag it
 * dirty and schedule a rebind. The getters only return the last stored value, which may be null.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment;
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel;

public abstract class ItemToolsAppItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @Bindable
  public DeviceViewModel.InstalledApp mItem;

  @Bindable
  public ToolsFragment.ToolsClickHandler mListener;

  public ItemToolsAppItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  /**
   * Accepts null; ItemToolsAppItemViewBindingImpl then shows no label and passes the selected flag
   * as false.
   */
  public abstract void setItem(@Nullable DeviceViewModel.InstalledApp item);

  @Nullable
  public DeviceViewModel.InstalledApp getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ToolsFragment.ToolsClickHandler listener);

  @Nullable
  public ToolsFragment.ToolsClickHandler getListener() {
    return mListener;
  }
}
