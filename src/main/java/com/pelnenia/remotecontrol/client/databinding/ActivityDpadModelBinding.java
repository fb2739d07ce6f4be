/*
 * Holds typed references to the five views of a layout: an indicator, three text labels and a
 * ViewPager2 pager. Code can use these fields instead of looking the views up. The subclass fills
 * each field once in its constructor, and the fields are final afterward.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityDpadModelBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Views arrive already cast by the subclass; the observable field count goes to the base class
   * unchanged.
   */
  public ActivityDpadModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, TextView labelOne, TextView labelTwo, TextView labelThree,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.pager = pager;
  }
}
