/*
 * Holds the eight views of the bottom ad cheers dialog layout and its bindable
 * BottomAdCheersDialog. A subclass passes the views in and implements setDialog, and getDialog
 * returns the stored dialog.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogBottomAdCheersBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView leftIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rightIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView firstText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView thirdText;

  /**
   * Null until a dialog is stored; getDialog returns it unchanged.
   */
  @Bindable
  public com.pelnenia.remotecontrol.client.ad.dialog.BottomAdCheersDialog mDialog;

  /**
   * Parameters arrive in the same order as the fields they fill. firstText, secondText and
   * thirdText share a type, so passing two of them swapped would compile but store the wrong
   * views.
   */
  public DialogBottomAdCheersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.appcompat.widget.AppCompatImageView leftIcon,
      androidx.appcompat.widget.AppCompatImageView rightIcon,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatTextView firstText,
      androidx.appcompat.widget.AppCompatTextView secondText,
      androidx.appcompat.widget.AppCompatTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Declared abstract, so each concrete binding decides how storing a new dialog leads to a
   * rebind.
   */
  public abstract void setDialog(
      @Nullable com.pelnenia.remotecontrol.client.ad.dialog.BottomAdCheersDialog dialog);

  /**
   * Returns the field directly, so callers get null before any dialog is set.
   */
  @Nullable
  public com.pelnenia.remotecontrol.client.ad.dialog.BottomAdCheersDialog getDialog() {
    return mDialog;
  }
}
