package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.activity.DeviceInfoActivity;

/**
 * Binding for one key/value row of the device info list. info is the row and clickListener takes
 * the click on it.
 */
public abstract class ItemDeviceInfoPropertyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout propertyLayout;
    @NonNull
    public final TextView keyText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View divideLine;
    @Bindable
    protected DeviceInfoActivity.Property mInfo;
    @Bindable
    protected DeviceInfoActivity.ItemClickHandler mClickListener;

    public ItemDeviceInfoPropertyBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout propertyLayout, TextView keyText, TextView valueText, ImageView arrowImage,
            View divideLine) {
        super(bindingComponent, root, localFieldCount);
        this.propertyLayout = propertyLayout;
        this.keyText = keyText;
        this.valueText = valueText;
        this.arrowImage = arrowImage;
        this.divideLine = divideLine;
    }

    public abstract void setInfo(@Nullable DeviceInfoActivity.Property info);

    @Nullable
    public DeviceInfoActivity.Property getInfo() {
        return mInfo;
    }

    public abstract void setClickListener(@Nullable DeviceInfoActivity.ItemClickHandler clickListener);

    @Nullable
    public DeviceInfoActivity.ItemClickHandler getClickListener() {
        return mClickListener;
    }
}
