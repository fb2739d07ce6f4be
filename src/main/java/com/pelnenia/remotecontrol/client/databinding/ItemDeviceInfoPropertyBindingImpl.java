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

import app.common.BindingAdapters;

import com.pelnenia.remotecontrol.client.ui.activity.DeviceInfoActivity;

import listener.ClickListenerAdapter;

/**
 * Flags: 0x1 means the row changed, 0x2 the click listener changed, 0x4 a full rebind. The
 * listener is read only at click time, so 0x2 alone redraws nothing.
 */
public class ItemDeviceInfoPropertyBindingImpl extends ItemDeviceInfoPropertyBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemDeviceInfoPropertyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemDeviceInfoPropertyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            );
        this.propertyLayout.setTag(null);
        this.keyText.setTag(null);
        this.valueText.setTag(null);
        this.arrowImage.setTag(null);
        this.divideLine.setTag(null);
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
        // 21 is property and 23 proxyClick; unknown ids return false.
        if (21 == variableId) {
            setInfo((DeviceInfoActivity.Property) variable);
        } else if (23 == variableId) {
            setClickListener((DeviceInfoActivity.ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable DeviceInfoActivity.Property info) {
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable DeviceInfoActivity.ItemClickHandler clickListener) {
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
        DeviceInfoActivity.Property info = mInfo;
        String key = null;
        String value = null;
        boolean showRightArrow = false;
        boolean showDivideLine = false;

        // A null row binds empty texts and hides the arrow and the divider.
        if ((dirtyFlags & 0x5L) != 0 && info != null) {
            key = info.getKey();
            value = info.getValue();
            showRightArrow = info.getShowRightArrow();
            showDivideLine = info.getShowDivideLine();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is set only on a full rebind.
            this.propertyLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.keyText, key);
            TextViewBindingAdapter.setText(this.valueText, value);
            BindingAdapters.setVisible(this.arrowImage, showRightArrow);
            BindingAdapters.setVisible(this.divideLine, showDivideLine);
        }
    }

    /**
     * The row and listener are read when the click happens. A null listener or row drops the
     * click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        DeviceInfoActivity.Property info = mInfo;
        DeviceInfoActivity.ItemClickHandler clickListener = mClickListener;
        if (clickListener != null && info != null) {
            clickListener.onItemClick(view, info);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
