/*
 * Declares the tools screen's views (a content frame, a tools list and layout, two icons, a title
 * and a subtitle) and the ToolsClickHandler bound to them. Each view is final and assigned once
 * from what the subclass constructor passes in. The subclass implements setViewModel, which stores
 * the handler and schedules a rebind that attaches its click listeners. getViewModel returns the
 * stored handler or null.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnenia.remotecontrol.client.ui.fragment.ToolsFragment;

public abstract class FragmentToolsBinding extends ViewDataBinding {
  public FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      LinearLayoutCompat toolsLayout, RecyclerView toolsList, AppCompatTextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.toolsLayout = toolsLayout;
    this.toolsList = toolsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final LinearLayoutCompat toolsLayout;

  @NonNull
  public final RecyclerView toolsList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Read by executeBindings when it builds click listeners; while null, the clickable views get no
   * listeners.
   */
  @Bindable
  public ToolsFragment.ToolsClickHandler mViewModel;

  public abstract void setViewModel(@Nullable ToolsFragment.ToolsClickHandler viewModel);

  @Nullable
  public ToolsFragment.ToolsClickHandler getViewModel() {
    return mViewModel;
  }
}
