package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.net.InetAddress;

import app.common.BindingAdapters;

import com.pelnenia.remotecontrol.client.R;
import com.pelnenia.remotecontrol.client.ui.activity.DeviceListActivity;

import device.Device;
import listener.ClickListenerAdapter;

/**
 * Flags: 0x1 means the device changed, 0x2 the click listener changed, 0x4 a full rebind. The
 * listener is read only at click time, so 0x2 alone redraws nothing.
 */
public class ItemDeviceBindingImpl extends ItemDeviceBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.deviceLayout.setTag(null);
        this.deviceIcon.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.currentText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is deviceModel and 23 proxyClick; unknown ids return false.
        if (10 == variableId) {
            setDevice((DeviceListActivity.DeviceItem) variable);
        } else if (23 == variableId) {
            setClickListener((DeviceListActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable DeviceListActivity.DeviceItem device) {
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable DeviceListActivity.ClickHandler clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceListActivity.DeviceItem item = mDevice;
        String name = null;
        String address = null;
        boolean current = false;
        boolean tv = false;

        // A null item binds empty texts and hides the current-device mark.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            Device device = item.getDevice();
            name = device.getName();
            InetAddress inetAddress = device.getAddress();
            address = inetAddress != null ? inetAddress.getHostAddress() : null;
            current = item.getCurrent();
            tv = item.getTv();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is set only on a full rebind.
            this.deviceLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setImageResId(this.deviceIcon, tv ? R.drawable.dpad_television_control : R.mipmap.ic_cast_dark);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.addressText, address);
            BindingAdapters.setVisible(this.currentText, current);
        }
    }

    /**
     * The item and listener are read when the click happens. A null listener or item drops the
     * click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        DeviceListActivity.DeviceItem item = mDevice;
        DeviceListActivity.ClickHandler clickListener = mClickListener;
        if (clickListener != null && item != null) {
            clickListener.onDeviceSelected(item.getDevice());
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
