/*
 * Declares the two views and the bindable DebugActivity variable for the debug screen; the
 * constructor only stores the views it is handed, and setActivity is left to the implementation.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.DebugActivity;
import com.pelnenia.remotecontrol.client.widget.AnimatedStepProgressBar;

public abstract class ActivityDebugBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AnimatedStepProgressBar progressBar;

  /**
   * Read by the implementation's click callbacks at click time and set through setActivity.
   */
  @Bindable
  public DebugActivity mActivity;

  public ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, AnimatedStepProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.progressBar = progressBar;
  }

  public abstract void setActivity(@Nullable DebugActivity activity);
}
