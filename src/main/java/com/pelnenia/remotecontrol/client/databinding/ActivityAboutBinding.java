/*
 * Declares the view references and the bindable click-handler variable for the about screen; a
 * concrete subclass supplies setData, which stores the handler and schedules a rebind.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.AboutActivity;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout aboutContainer;
    @Bindable
    public AboutActivity.ClickHandler data;
    @NonNull
    public final TextView versionText;

    /**
     * The int goes unchanged to ViewDataBinding; the container and version text are fixed at
     * construction.
     */
    public ActivityAboutBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.aboutContainer = linearLayout;
        this.versionText = textView;
    }

    public abstract void setData(@Nullable AboutActivity.ClickHandler clickHandler);
}
