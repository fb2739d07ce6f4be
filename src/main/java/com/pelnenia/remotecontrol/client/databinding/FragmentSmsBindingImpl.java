/*
 * Binds the SMS-code screen to a LoginViewMode. The model's checked-state field decides the
 * visibility values passed to the send-code and countdown texts, and its phone number fills the
 * hint text. setViewModel and the field watcher set dirty bits; executeBindings snapshots and
 * clears them under the lock, then recomputes only what those bits touch. The phone number is a
 * plain read rather than an observed field, so it refreshes only when the model is replaced or on
 * a full rebind.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.BindingAdapters;

import com.pelnenia.remotecontrol.client.ui.activity.LoginActivity;

public class FragmentSmsBindingImpl extends FragmentSmsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills every slot without id lookups. Slot 5 may stay
        // empty, which the constructor checks.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final com.pelnenia.remotecontrol.client.databinding.SmsCodeLayoutBinding smsCodeLayoutBinding;

    public FragmentSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the phone hint, 2 the code layout, 3 the send-code text, 4
        // the countdown text, and 5 the included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.pelnenia.remotecontrol.client.widget.SmsCodeLayout) bindings[2]
            );
        this.sendCodeText.setTag(null);
        this.phoneHintText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included layout is wrapped only when found; otherwise this field stays null, as its
        // annotation allows.
        this.smsCodeLayoutBinding = (bindings[5] != null) ? com.pelnenia.remotecontrol.client.databinding.SmsCodeLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.countdownText.setTag(null);
        this.smsCodeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which passes both the 0x7 and 0x6 masks, so every
                // view is refreshed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted; other ids return false without changing anything.
        if (15 == variableId) {
            setViewModel((com.pelnenia.remotecontrol.client.ui.activity.LoginActivity.LoginViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelnenia.remotecontrol.client.ui.activity.LoginActivity.LoginViewMode ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckedState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCheckedState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCheckedState, int fieldId) {
        // Only fieldId 0 sets the checked-state bit; other ids leave the flags alone and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPhoneNumber = null;
        boolean checked = false;
        boolean notChecked = false;
        String phoneHint = null;
        LoginActivity.LoginViewMode viewModel = mViewModel;
        ObservableField<Boolean> viewModelCheckedState = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelCheckedState = viewModel.getCheckedState();
                }
                // Points slot 0 at the current model's checked-state field, so later changes to
                // that field come back through onFieldChange.
                updateRegistration(0, viewModelCheckedState);

                checked = ViewDataBinding.safeUnbox(viewModelCheckedState != null ? viewModelCheckedState.get() : null);
                // notChecked is the plain negation. For example, checked true sends false to
                // sendCodeText and true to countdownText, and a null model sends the opposite
                // pair.
                notChecked = ViewDataBinding.safeUnbox(Boolean.valueOf(!checked));
            // Example: a checked-state change alone sets only 0x1, so this block is skipped and
            // the hint keeps its last text. A 0x2 or 0x4 bit re-reads the phone number.
            if((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }

                    // The phone number is passed as a format argument and is null when no model is
                    // set.
                    phoneHint = phoneHintText.getResources().getString(2131886449, viewModelPhoneNumber);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.sendCodeText, notChecked);
            BindingAdapters.setVisible(this.countdownText, checked);
        }
        // Uses the same mask as above, so phoneHint is written only when it was just computed,
        // never the null default.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.phoneHintText, phoneHint);
        }
    }
    // dirty flags: 0x1 checked state, 0x2 view model, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
