/*
 * Binds the modify-device-name dialog layout to a NameEditor handler. The name EditText is two-way
 * bound to the handler's ObservableField: a change to the field sets bit 0x1 and rebinds the text,
 * and typing writes back through an inverse listener. The close icon and the confirm TextView
 * share one click path: two ClickListenerAdapter instances carry source ids 2 and 1 into
 * _internalCallbackOnClick, which calls close or submit on whatever handler is set at click time.
 */
package com.pelnenia.remotecontrol.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import listener.ClickListenerAdapter;

public class DialogModifyDeviceNameBindingImpl extends DialogModifyDeviceNameBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final android.widget.TextView confirmButton;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    // listeners
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The TextWatcher attached on the initial bind calls this on each text change. It
            // copies the text into the handler's name field and skips the write when either the
            // handler or the field is null. Setting the field leads to onChangeHandlerNameField
            // and a rebind, where TextViewBindingAdapter.setText leaves identical text alone.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> handlerNameField1 = null;
            boolean handlerJavaLangObjectNull = false;
            com.pelnenia.remotecontrol.client.ui.dialog.ModifyDeviceNameDialog.NameEditor handler = mHandler;
            boolean handlerNameFieldJavaLangObjectNull = false;



            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {




                handlerNameField1 = handler.getNameField();

                handlerNameFieldJavaLangObjectNull = (handlerNameField1) != (null);
                if (handlerNameFieldJavaLangObjectNull) {




                    handlerNameField1.set(callbackArg_0);
                }
            }
        }
    };

    public DialogModifyDeviceNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: 0 the root CardView, 1 the name EditText, 2 the confirm TextView and 3
        // the close icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogModifyDeviceNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is the handler's name ObservableField.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            );
        this.closeIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[1];
        this.nameInput.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new ClickListenerAdapter(this, 2);
        mCallback21 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks tested in executeBindings (0x7 and 0x4), so this bit
                // alone forces a full bind.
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
        // Only id 22 is accepted, and it goes through setHandler; any other id returns false.
        if (22 == variableId) {
            setHandler((com.pelnenia.remotecontrol.client.ui.dialog.ModifyDeviceNameDialog.NameEditor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.pelnenia.remotecontrol.client.ui.dialog.ModifyDeviceNameDialog.NameEditor Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 matches the 0x7 mask, so the next pass rereads the new handler's name field,
            // re-registers it and resets the text. Click listeners are not reattached, because
            // they look up mHandler when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHandlerNameField(androidx.databinding.ObservableField<java.lang.String> HandlerNameField, int fieldId) {
        // ObservableField.set notifies with fieldId 0; the resulting 0x1 matches only 0x7, so just
        // the text is refreshed.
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
        // The flags are taken and cleared under the lock, so changes arriving mid-pass set fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handlerNameFieldGet = null;
        com.pelnenia.remotecontrol.client.ui.dialog.ModifyDeviceNameDialog.NameEditor handler = mHandler;
        androidx.databinding.ObservableField<java.lang.String> handlerNameField = null;
        boolean handlerNameFieldJavaLangObjectNull = false;

        // 0x7 means any of field, handler or initial bind. With no handler, null is passed to
        // updateRegistration and the EditText text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (handler != null) {
                    handlerNameField = handler.getNameField();
                }
                updateRegistration(0, handlerNameField);

                handlerNameFieldJavaLangObjectNull = (handlerNameField) != (null);
                if (handlerNameFieldJavaLangObjectNull) {


                    handlerNameFieldGet = handlerNameField.get();
                }
        }

        // The listeners are attached only on the initial bind; they stay correct across handler
        // changes because both click adapters and the inverse listener read mHandler when they
        // fire.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeIcon.setOnClickListener(mCallback22);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            this.confirmButton.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, handlerNameFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelnenia.remotecontrol.client.ui.dialog.ModifyDeviceNameDialog.NameEditor handler = mHandler;
        boolean handlerJavaLangObjectNull = false;



        // sourceId comes from the ClickListenerAdapter that fired. A null handler makes either
        // click do nothing, and any id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.close();
                }
                break;
            }
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.submit();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 name field, 0x2 handler, 0x4 initial bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
