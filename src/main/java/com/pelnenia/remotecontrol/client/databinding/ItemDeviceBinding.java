package com.pelnenia.remotecontrol.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.R;
import com.pelnenia.remotecontrol.client.ui.activity.DeviceListActivity;

/**
 * Binding for one row of the device list. device is the row's device and clickListener takes the
 * click on the row.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout deviceLayout;
    @NonNull
    public final ImageView deviceIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView currentText;
    @Bindable
    protected DeviceListActivity.DeviceItem mDevice;
    @Bindable
    protected DeviceListActivity.ClickHandler mClickListener;

    public ItemDeviceBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout deviceLayout,
            ImageView deviceIcon, TextView nameText, TextView addressText, TextView currentText) {
        super(bindingComponent, root, localFieldCount);
        this.deviceLayout = deviceLayout;
        this.deviceIcon = deviceIcon;
        this.nameText = nameText;
        this.addressText = addressText;
        this.currentText = currentText;
    }

    public abstract void setDevice(@Nullable DeviceListActivity.DeviceItem device);

    @Nullable
    public DeviceListActivity.DeviceItem getDevice() {
        return mDevice;
    }

    public abstract void setClickListener(@Nullable DeviceListActivity.ClickHandler clickListener);

    @Nullable
    public DeviceListActivity.ClickHandler getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_device, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
