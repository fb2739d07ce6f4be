/*
 * Declares the picture-loop play layout's view pager and the auto-play controller it binds to.
 * setViewModel is left to the subclass, which stores the controller, marks it dirty and schedules
 * a rebind.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnenia.remotecontrol.client.ui.fragment.PushPicLoopFragment;

public abstract class FragmentPicLoopPlayBinding extends ViewDataBinding {
  public FragmentPicLoopPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public PushPicLoopFragment.AutoPlayController mViewModel;

  public abstract void setViewModel(
      @Nullable PushPicLoopFragment.AutoPlayController viewModel);
}
