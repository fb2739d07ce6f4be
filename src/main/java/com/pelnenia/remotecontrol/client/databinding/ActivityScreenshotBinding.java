/*
 * Abstract holder for a layout with an ad view, three frames, several images, a progress bar and a
 * title, plus one bindable action handler. A subclass wires the handler's methods to click
 * listeners. The constructor stores the ten views once as final fields, and the subclass supplies
 * setActionHandler.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.ad.library.ad.widget.SelfRenderAdView;
import com.pelnenia.remotecontrol.client.ui.activity.ScreenshotActivity;

public abstract class ActivityScreenshotBinding extends ViewDataBinding {
	@NonNull
	public final SelfRenderAdView adView;

	@NonNull
	public final AppCompatImageView topDivider;

	@NonNull
	public final AppCompatImageView bottomImage;

	@NonNull
	public final FrameLayout previewFrame;

	@NonNull
	public final FrameLayout actionFrame;

	@NonNull
	public final FrameLayout shareFrame;

	@NonNull
	public final AppCompatImageView imgCover;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final AppCompatImageView botDivider;

	@NonNull
	public final AppCompatTextView titleText;

	public ActivityScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
										SelfRenderAdView adView, AppCompatImageView topImage,
										AppCompatImageView bottomImage, FrameLayout previewFrame,
										FrameLayout actionFrame, FrameLayout shareFrame,
										AppCompatImageView closeImage, ProgressBar progressBar,
										AppCompatImageView saveImage, AppCompatTextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.adView = adView;
		this.topDivider = topImage;
		this.bottomImage = bottomImage;
		this.previewFrame = previewFrame;
		this.actionFrame = actionFrame;
		this.shareFrame = shareFrame;
		this.imgCover = closeImage;
		this.progressBar = progressBar;
		this.botDivider = saveImage;
		this.titleText = titleText;
	}

	/**
	 * The implementation below stores the value in mActionHandler, marks it dirty and requests a
	 * rebind, so the next pass rebuilds the listeners from the new handler.
	 */
	public abstract void setActionHandler(@Nullable ScreenshotActivity.ScreenshotActions actionHandler);

	@Nullable
	public ScreenshotActivity.ScreenshotActions getActionHandler() {
		return mActionHandler;
	}

	@Bindable
	@Nullable
	public ScreenshotActivity.ScreenshotActions mActionHandler;
}
