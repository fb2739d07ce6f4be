/*
 * Declares the typed views of a tools section (title, subtitle, count, a container and a
 * RecyclerView) plus a bindable click handler that a subclass stores through setListener.
 * getListener returns the last stored handler, or null if none was set.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment;

public abstract class ItemToolsAppViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public ToolsFragment.ToolsClickHandler mListener;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order (count, subtitle, container, title, recycler) differs from the field
   * order, so callers must pass views by position in exactly this sequence or the fields receive
   * the wrong views.
   */
  public ItemToolsAppViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, TextView subtitleView, LinearLayout container, TextView titleView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.container = container;
    this.subtitleView = subtitleView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setListener(@Nullable ToolsFragment.ToolsClickHandler listener);

  @Nullable
  public ToolsFragment.ToolsClickHandler getListener() {
    return mListener;
  }
}
