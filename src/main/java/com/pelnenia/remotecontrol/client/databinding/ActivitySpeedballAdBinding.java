/*
 * Abstract holder for a layout with thirteen child views (frames, an ad view, a divider, a toolbar
 * row, images, a RecyclerView and a RelativeLayout) plus one bindable UninstallClickHandler. The
 * constructor stores each view once as a final field. A subclass supplies setActionHandler, and
 * getActionHandler returns whatever is stored in mActionHandler.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnenia.ad.library.ad.widget.SelfRenderAdView;
import com.pelnenia.remotecontrol.client.ui.activity.SpeedBallAdActivity;

public abstract class ActivitySpeedballAdBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout frameTop;

	@NonNull
	public final SelfRenderAdView adView;

	@NonNull
	public final FrameLayout frameMiddle;

	@NonNull
	public final View divider;

	@NonNull
	public final LinearLayoutCompat toolbarLayout;

	@NonNull
	public final AppCompatImageView leftImage;

	@NonNull
	public final AppCompatImageView rightImage;

	@NonNull
	public final FrameLayout contentFrame;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final AppCompatImageView closeImage;

	@NonNull
	public final AppCompatImageView playImage;

	@NonNull
	public final AppCompatImageView menuImage;

	/**
	 * All thirteen views are positional and many share a type: five AppCompatImageView and three
	 * FrameLayout. Callers must pass them in exactly this order, because a swapped pair of
	 * same-typed arguments compiles and binds the wrong view.
	 */
	public ActivitySpeedballAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
										 FrameLayout frameTop, SelfRenderAdView adView,
										 FrameLayout frameMiddle, View divider,
										 LinearLayoutCompat toolbarLayout, AppCompatImageView leftImage,
										 AppCompatImageView rightImage, FrameLayout contentFrame,
										 RecyclerView recyclerView, RelativeLayout rootLayout,
										 AppCompatImageView closeImage, AppCompatImageView playImage,
										 AppCompatImageView menuImage) {
		super(_bindingComponent, _root, _localFieldCount);
		this.frameTop = frameTop;
		this.adView = adView;
		this.frameMiddle = frameMiddle;
		this.divider = divider;
		this.toolbarLayout = toolbarLayout;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.contentFrame = contentFrame;
		this.recyclerView = recyclerView;
		this.rootLayout = rootLayout;
		this.closeImage = closeImage;
		this.playImage = playImage;
		this.menuImage = menuImage;
	}

	/**
	 * Declared here so callers can set the handler through the base type, while a subclass decides
	 * what storing it triggers.
	 */
	public abstract void setActionHandler(@Nullable SpeedBallAdActivity.UninstallClickHandler actionHandler);

	@Nullable
	public SpeedBallAdActivity.UninstallClickHandler getActionHandler() {
		return mActionHandler;
	}

	/**
	 * Annotated so the data binding processor assigns it a property id for change notifications;
	 * null is allowed.
	 */
	@Bindable
	@Nullable
	public SpeedBallAdActivity.UninstallClickHandler mActionHandler;
}
