/*
 * Declares the view references for the base activity layout: a content layout and frame, a left
 * icon, two right icons, title, subtitle, search input and toolbar container. It also holds a
 * bindable ToolbarState variable, and its static inflate methods build the binding from a layout
 * resource.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.BaseActivity;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @Bindable
    public BaseActivity.ToolbarState data;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon1;
    @NonNull
    public final ImageView rightIcon2;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout toolbarContainer;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order differs from field order: the first TextView becomes titleText and the last
     * subtitleText, with the EditText and LinearLayout between them.
     */
    public ActivityBaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, EditText editText, LinearLayout linearLayout, TextView textView2) {
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.contentFrame = frameLayout;
        this.leftIcon = imageView;
        this.rightIcon1 = imageView2;
        this.rightIcon2 = imageView3;
        this.titleText = textView;
        this.searchInput = editText;
        this.toolbarContainer = linearLayout;
        this.subtitleText = textView2;
    }

    /**
     * Uses the process-wide default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The null parent and false attach flag return a detached view tree that the caller must
        // add itself; the cast relies on this layout resource producing an ActivityBaseBinding.
        return (ActivityBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427357, null, false, obj);
    }

    /**
     * Implementations store the state and schedule a rebind of every toolbar view.
     */
    public abstract void setData(@Nullable BaseActivity.ToolbarState toolbarState);
}
