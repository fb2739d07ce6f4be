/*
 * Drives an included loading overlay from a BaseFragment.LoadingState. The state's loading flag
 * toggles the overlay's visibility, and its message observable is handed to the overlay's text.
 * mDirtyFlags is a bit set shared by every entry point: 1 is the included layout, 2 the loading
 * observable, 4 the message observable, 8 the state variable and 16 invalidate-all. setState and
 * the change callbacks set bits. executeBindings snapshots and clears them, re-registers the
 * observables it reads, updates only the views whose masks match, and then always executes the
 * included binding.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.common.BindingAdapters;

import com.pelnenia.remotecontrol.client.ui.fragment.BaseFragment;

public class FragmentBaseBindingImpl extends FragmentBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout frame2;
    public long mDirtyFlags;

    public FragmentBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root FrameLayout at 0, the included loading layout at 1 and the mapped
        // frame at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override // com.pelnenia.remotecontrol.client.databinding.FragmentBaseBinding
    public void setState(@Nullable BaseFragment.LoadingState State) {
        // The field is written before the flag, so the rebind triggered by the flag reads the new
        // state.
        this.mState = State;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 14 is also the only variable id that setVariable accepts, routing it here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        ObservableField<String> message = null;
        ObservableField<Boolean> loading;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseFragment.LoadingState state = this.mState;
        // Mask 30 is 2|4|8|16: any reason to re-read an observable of the state.
        long j = 30 & dirtyFlags;
        boolean loadingGet0 = false;
        String messageGet0 = null;
        if (j != 0) {
            // 26 is 2|8|16: a change of the loading value, a new state, or invalidate-all. For
            // example, setState alone leaves flags at 8, and 8 & 26 = 8, so this branch runs, as
            // does the 28 branch below.
            long j2 = 26 & dirtyFlags;
            if (j2 != 0) {
                loading = state != null ? state.getLoading() : null;
                // Registering under local field 1 makes later changes to this observable arrive in
                // onFieldChange and then onChangeLoading.
                updateRegistration(1, loading);
                Boolean valueOf = loading != null ? loading.get() : null;
                // safeUnbox maps a null Boolean to false, so a missing state or value hides the
                // overlay.
                loadingGet0 = ViewDataBinding.safeUnbox(valueOf);
            }
            // 28 is 4|8|16: a message change, a new state, or invalidate-all.
            long j3 = dirtyFlags & 28;
            if (j3 != 0) {
                message = state != null ? state.getMessage() : null;
                // Local field 2 routes later message changes to onChangeText.
                updateRegistration(2, message);
                if (message != null) {
                    messageGet0 = message.get();
                }
            }
        }
        if ((26 & dirtyFlags) != 0) {
            BindingAdapters.setVisible(this.loadingLayout.getRoot(), loadingGet0);
        }
        if ((dirtyFlags & 28) != 0) {
            // The included layout receives the observable itself, not the string read above.
            this.loadingLayout.setText(message);
        }
        // This runs on every execute, whatever the flags, so pending bindings in the overlay are
        // flushed too.
        ViewDataBinding.executeBindingsOn(this.loadingLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so this can return true while this
        // binding's own flags are zero.
        return this.loadingLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the invalidate-all bit, and every mask in executeBindings includes it.
            this.mDirtyFlags = 16L;
        }
        // The included layout is invalidated separately, since this binding's flags do not cover
        // its views.
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations: 0 is the included layout, 1 the loading
        // observable and 2 the message observable.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingLayout((LoadingLayoutBinding) object, fieldId);
            case 1:
                return onChangeLoading((ObservableField) object, fieldId);
            case 2:
                return onChangeText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeLoadingLayout(LoadingLayoutBinding LoadingLayout, int fieldId) {
        // Only field id 0 sets bit 1 and returns true; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoading(ObservableField<Boolean> Loading, int fieldId) {
        // As above, field id 0 sets bit 2, which the 26 mask picks up on the next execute.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeText(ObservableField<String> Text, int fieldId) {
        // Field id 0 sets bit 4, which the 28 mask picks up so the message is re-read.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner.
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 != variableId) {
            return false;
        }
        setState((BaseFragment.LoadingState) variable);
        return true;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        // The root at slot 0 includes one layout, named loading_layout, which is placed at index 1
        // of the bindings array.
        includedLayouts.setIncludes(0, new String[]{"loading_layout"}, new int[]{1}, new int[]{2131427932});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The mapped id lands in slot 2, which the constructor casts to the frame field.
        sparseIntArray.put(2131231300, 2);
    }

    public FragmentBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local fields used by updateRegistration and onFieldChange, ids 0 to
        // 2.
        super(bindingComponent, root, 3, (FrameLayout) bindings[2], (LoadingLayoutBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        // Links the included binding to this one as its child binding.
        setContainedBinding(this.loadingLayout);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frame2 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
