/*
 * Connects two views of the bind-phone layout to the fragment: a click on the image view clears
 * the phone number, and a click on the submit text binds it. Both listeners are
 * ClickListenerAdapter instances created in the constructor with ids 1 and 2, and they call back
 * into onClick here. onClick reads mFragment at click time, so clicks before setFragment, or after
 * it is set to null, do nothing. executeBindings attaches the listeners only when bit 2, set by
 * invalidateAll, is dirty.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.ui.fragment.BindPhoneFragment;
import com.pelnenia.remotecontrol.client.widget.PhoneEditTextView;

import listener.ClickListenerAdapter;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding implements ClickListenerAdapter.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @NonNull
    public final LinearLayout root;
    public long mDirtyFlags;

    public FragmentBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the image view at 1, the submit text at 2 and the phone input at
        // 3 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override // com.pelnenia.remotecontrol.client.databinding.FragmentBindPhoneBinding
    public void setFragment(@Nullable BindPhoneFragment Fragment) {
        // Only the field and bit 1 change. The listeners read mFragment lazily, so no view needs
        // updating.
        this.mFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 4 is also the only variable id setVariable accepts, routing it here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first rebind
        // after construction and not again when the fragment changes.
        if ((dirtyFlags & 2) != 0) {
            this.imageView.setOnClickListener(this.mCallback1);
            this.submitText.setOnClickListener(this.mCallback2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) {
            return false;
        }
        setFragment((BindPhoneFragment) variable);
        return true;
    }

    @Override // listener.ClickListenerAdapter.ClickHandler
    public final void onClick(int _id, View view) {
        // _id is the number given to each ClickListenerAdapter in the constructor: 1 for the image
        // view, 2 for the submit text.
        if (_id == 1) {
            BindPhoneFragment fragment = this.mFragment;
            if (fragment != null) {
                fragment.clearPhone();
            }
        } else if (_id == 2) {
            BindPhoneFragment fragment = this.mFragment;
            if (fragment != null) {
                fragment.bindPhone();
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the phone input is keyed by id here, and it lands in slot 3.
        sparseIntArray.put(2131232864, 3);
    }

    public FragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image view, slot 3 the phone input and slot 2 the submit text, in the
        // superclass parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (PhoneEditTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        linearLayout.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so they exist when executeBindings
        // attaches them.
        this.mCallback1 = new ClickListenerAdapter(this, 1);
        this.mCallback2 = new ClickListenerAdapter(this, 2);
        invalidateAll();
    }
}
