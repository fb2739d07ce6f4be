/*
 * Declares the close-ad dialog binding's close icon view and its bindable
 * AdCloseDialog.ClickHandler, and leaves the setter to the generated subclass.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogCloseAdBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog.ClickHandler mClickHandler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;

    public DialogCloseAdBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView closeIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
    }
    public abstract void setClickHandler(@Nullable com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog.ClickHandler clickHandler);

    @Nullable
    public com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog.ClickHandler getClickHandler() {
        // Returns the handler last set, or null.
        return mClickHandler;
    }
}
