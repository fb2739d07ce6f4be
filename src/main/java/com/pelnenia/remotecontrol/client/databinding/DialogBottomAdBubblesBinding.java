/*
 * Holds the sixteen views of the bottom ad bubbles dialog layout and its bindable
 * BottomAdBubblesDialog. The subclass passes the views into the constructor, which stores each one
 * in a final field, and it implements setDialog. getDialog returns whatever was last stored in
 * mDialog.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogBottomAdBubblesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView firstText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textFour;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textFive;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textSix;

  @NonNull
  public final android.widget.FrameLayout firstFrame;

  @NonNull
  public final android.widget.FrameLayout secondFrame;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView firstIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView secondIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textSeven;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textEight;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat firstRow;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat secondRow;

  @NonNull
  public final com.pelnenia.remotecontrol.client.widget.AnimatedStepProgressBar stepBar;

  /**
   * Written by the subclass's setDialog and read when a view is clicked. It is null until set.
   */
  @Bindable
  public com.pelnenia.remotecontrol.client.ad.dialog.BottomAdBubblesDialog mDialog;

  /**
   * The parameter order differs from the field order: container is ninth, and textSeven comes
   * before textSix. A caller must follow this list, not the field list. Swapping two views of the
   * same type would still compile but store the wrong view, and the progressBar parameter ends up
   * in stepBar.
   */
  public DialogBottomAdBubblesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView firstText,
      androidx.appcompat.widget.AppCompatTextView secondText,
      android.widget.FrameLayout firstFrame, android.widget.FrameLayout secondFrame,
      androidx.appcompat.widget.AppCompatImageView firstIcon,
      androidx.appcompat.widget.AppCompatImageView secondIcon,
      androidx.appcompat.widget.LinearLayoutCompat firstRow,
      androidx.appcompat.widget.LinearLayoutCompat secondRow,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.pelnenia.remotecontrol.client.widget.AnimatedStepProgressBar progressBar,
      androidx.appcompat.widget.AppCompatTextView textThree,
      androidx.appcompat.widget.AppCompatTextView textFour,
      androidx.appcompat.widget.AppCompatTextView textFive,
      androidx.appcompat.widget.AppCompatTextView textSeven,
      androidx.appcompat.widget.AppCompatTextView textSix,
      androidx.appcompat.widget.AppCompatTextView textEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.stepBar = progressBar;
  }

  /**
   * The subclass implements this by storing the dialog, marking its dirty bit and requesting a
   * rebind.
   */
  public abstract void setDialog(
      @Nullable com.pelnenia.remotecontrol.client.ad.dialog.BottomAdBubblesDialog dialog);

  /**
   * Returns the field as is, which is null before any setDialog.
   */
  @Nullable
  public com.pelnenia.remotecontrol.client.ad.dialog.BottomAdBubblesDialog getDialog() {
    return mDialog;
  }
}
