/*
 * Abstract binding for the more-ad dialog layout. It holds six view references passed in by the
 * subclass constructor and a bindable MoreAdDialog, which the subclass's setDialog assigns before
 * marking it dirty.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ad.dialog.MoreAdDialog;

public abstract class DialogMoreAdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView watchAdText;

  @NonNull
  public final AppCompatTextView rewardText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * The subclass reads this at click time to route clicks to the dialog; it stays null until
   * setDialog runs.
   */
  @Bindable
  public MoreAdDialog mDialog;

  public DialogMoreAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView watchAdText, AppCompatTextView rewardText, AppCompatImageView closeIcon,
      ConstraintLayout rootLayout, AppCompatTextView titleText,
      AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchAdText = watchAdText;
    this.rewardText = rewardText;
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setDialog(@Nullable MoreAdDialog dialog);

  @Nullable
  public MoreAdDialog getDialog() {
    // Returns the dialog last stored, or null if none has been set.
    return mDialog;
  }
}
